/*
 * Injects the DateFormatter that an ImportantDateViewHolder needs. The provider is kept from
 * construction, and each injectMembers call reads it once and assigns the result.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;

public final class ImportantDateViewHolder_MembersInjector implements MembersInjector<ImportantDateViewHolder> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public ImportantDateViewHolder_MembersInjector(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<ImportantDateViewHolder> create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new ImportantDateViewHolder_MembersInjector(dateFormatterProvider);
  }

  @Override
  public void injectMembers(ImportantDateViewHolder instance) {
    // A fresh get() per holder; whether holders end up sharing one formatter depends on the
    // provider.
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Public and static, so the formatter can be set without an injector; the field must be visible
   * to this package.
   */
  public static void injectDateFormatter(ImportantDateViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
