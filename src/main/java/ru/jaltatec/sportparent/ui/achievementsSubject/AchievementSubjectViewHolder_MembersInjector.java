/*
 * Supplies an AchievementSubjectViewHolder with its DateFormatter through member injection. The
 * provider is kept from construction, each injectMembers call takes one formatter from it, and the
 * static injectDateFormatter performs the actual assignment, so it can be used alone as well.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;

public final class AchievementSubjectViewHolder_MembersInjector implements MembersInjector<AchievementSubjectViewHolder> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public AchievementSubjectViewHolder_MembersInjector(
      Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<AchievementSubjectViewHolder> create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new AchievementSubjectViewHolder_MembersInjector(dateFormatterProvider);
  }

  @Override
  public void injectMembers(AchievementSubjectViewHolder instance) {
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * The dateFormatter field is written directly and so must not be private.
   */
  public static void injectDateFormatter(AchievementSubjectViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
