/*
 * Injects the single DateFormatter that an ImportantComingTrainingItemViewHolder needs. The
 * provider is stored at construction, and each injectMembers call reads it once and writes the
 * result into the holder.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;

public final class ImportantComingTrainingItemViewHolder_MembersInjector implements MembersInjector<ImportantComingTrainingItemViewHolder> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public ImportantComingTrainingItemViewHolder_MembersInjector(
      Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<ImportantComingTrainingItemViewHolder> create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new ImportantComingTrainingItemViewHolder_MembersInjector(dateFormatterProvider);
  }

  @Override
  public void injectMembers(ImportantComingTrainingItemViewHolder instance) {
    // One get() per injection, so each holder receives whatever instance the provider hands out
    // for that call.
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Public static setter usable without an injector; the dateFormatter field must be visible to
   * this package.
   */
  public static void injectDateFormatter(ImportantComingTrainingItemViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
