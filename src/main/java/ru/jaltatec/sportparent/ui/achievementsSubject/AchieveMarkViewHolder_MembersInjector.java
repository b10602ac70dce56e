/*
 * Injects an ItemDecorator into an AchieveMarkViewHolder. The stored provider is asked for a value
 * on each injectMembers call, and that value is assigned by the static injectItemDecorator, which
 * also serves callers that already hold a decorator.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class AchieveMarkViewHolder_MembersInjector implements MembersInjector<AchieveMarkViewHolder> {
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public AchieveMarkViewHolder_MembersInjector(
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<AchieveMarkViewHolder> create(
      Provider<ItemDecorator> itemDecoratorProvider) {
    return new AchieveMarkViewHolder_MembersInjector(itemDecoratorProvider);
  }

  @Override
  public void injectMembers(AchieveMarkViewHolder instance) {
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Assigns the field directly, so itemDecorator must be reachable from this package.
   */
  public static void injectItemDecorator(AchieveMarkViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
