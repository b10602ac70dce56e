/*
 * Gives an AchieveAverageMarkLargeViewHolder its ItemDecorator through Dagger member injection.
 * The provider is captured once by the constructor or create; every injectMembers call draws a
 * value from it and routes it through injectItemDecorator, the same static setter that other code
 * may call with an existing decorator.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class AchieveAverageMarkLargeViewHolder_MembersInjector implements MembersInjector<AchieveAverageMarkLargeViewHolder> {
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public AchieveAverageMarkLargeViewHolder_MembersInjector(
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<AchieveAverageMarkLargeViewHolder> create(
      Provider<ItemDecorator> itemDecoratorProvider) {
    return new AchieveAverageMarkLargeViewHolder_MembersInjector(itemDecoratorProvider);
  }

  @Override
  public void injectMembers(AchieveAverageMarkLargeViewHolder instance) {
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Needs itemDecorator on the view holder to be non-private, since it is assigned directly here.
   */
  public static void injectItemDecorator(AchieveAverageMarkLargeViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
