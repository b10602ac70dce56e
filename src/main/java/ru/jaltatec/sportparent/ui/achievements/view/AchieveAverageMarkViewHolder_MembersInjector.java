/*
 * Sets the itemDecorator field of an AchieveAverageMarkViewHolder as a Dagger MembersInjector,
 * from a Provider of ItemDecorator kept since construction. Each injectMembers call asks that
 * provider for a value and hands it to the static setter, which callers can also use directly with
 * a ready decorator.
 */
package ru.jaltatec.sportparent.ui.achievements.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class AchieveAverageMarkViewHolder_MembersInjector implements MembersInjector<AchieveAverageMarkViewHolder> {
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public AchieveAverageMarkViewHolder_MembersInjector(
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<AchieveAverageMarkViewHolder> create(
      Provider<ItemDecorator> itemDecoratorProvider) {
    return new AchieveAverageMarkViewHolder_MembersInjector(itemDecoratorProvider);
  }

  @Override
  public void injectMembers(AchieveAverageMarkViewHolder instance) {
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Writes the field directly, so itemDecorator on the view holder must not be private.
   */
  public static void injectItemDecorator(AchieveAverageMarkViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
