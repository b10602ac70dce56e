/*
 * Supplies a MarkWorkViewHolder with its ItemDecorator. The injector keeps the provider passed to
 * create, and every injectMembers call takes one ItemDecorator from it and stores it in the
 * holder's itemDecorator field through the static injectItemDecorator. That setter also works
 * alone when a decorator is already at hand.
 */
package ru.jaltatec.sportparent.ui.training.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class MarkWorkViewHolder_MembersInjector implements MembersInjector<MarkWorkViewHolder> {
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public MarkWorkViewHolder_MembersInjector(Provider<ItemDecorator> itemDecoratorProvider) {
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<MarkWorkViewHolder> create(
      Provider<ItemDecorator> itemDecoratorProvider) {
    return new MarkWorkViewHolder_MembersInjector(itemDecoratorProvider);
  }

  @Override
  public void injectMembers(MarkWorkViewHolder instance) {
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  public static void injectItemDecorator(MarkWorkViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
