/*
 * Injects a LetterAvatar, a DateFormatter and an ItemDecorator into an existing
 * ImportantMarkEventViewHolder. The three providers are stored at construction. On every
 * injectMembers call each provider is queried once, in the same order as its field declaration,
 * and the result is written straight into the holder.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class ImportantMarkEventViewHolder_MembersInjector implements MembersInjector<ImportantMarkEventViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Along with the two attachment holder injectors, this is one of three injectors in this package
   * that also provide an item decorator.
   */
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public ImportantMarkEventViewHolder_MembersInjector(Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<ImportantMarkEventViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    // The parameters have three different Provider types, so the constructor call here cannot
    // silently mix them up.
    return new ImportantMarkEventViewHolder_MembersInjector(letterAvatarProvider, dateFormatterProvider, itemDecoratorProvider);
  }

  @Override
  public void injectMembers(ImportantMarkEventViewHolder instance) {
    // The three writes do not depend on each other; their order fixes only which provider is
    // called first.
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Public static, so the avatar can be set directly; the field must not be private for this
   * assignment to compile.
   */
  public static void injectLetterAvatar(ImportantMarkEventViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  public static void injectDateFormatter(ImportantMarkEventViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * No null check is made, so a null decorator ends up in the holder's field.
   */
  public static void injectItemDecorator(ImportantMarkEventViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
