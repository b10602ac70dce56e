/*
 * Injects three view helpers into an existing ImportantAttachmentViewHolder: a LetterAvatar, a
 * DateFormatter and an ItemDecorator. There is no base-class step here. Each helper is taken from
 * its own provider, once per injectMembers call, and written straight into the holder's fields.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class ImportantAttachmentViewHolder_MembersInjector implements MembersInjector<ImportantAttachmentViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Present here and in two other holder injectors below, but not in the comment, date or training
   * holders, whose holders receive no decorator.
   */
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public ImportantAttachmentViewHolder_MembersInjector(Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<ImportantAttachmentViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    // The arguments are passed in the same order as the constructor parameters. All three have
    // distinct Provider types, so a mismatch would fail to compile.
    return new ImportantAttachmentViewHolder_MembersInjector(letterAvatarProvider, dateFormatterProvider, itemDecoratorProvider);
  }

  @Override
  public void injectMembers(ImportantAttachmentViewHolder instance) {
    // Each get() is made at injection time, so every holder that passes through here receives
    // whatever the providers return at that moment.
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Public static, so a test or another injector can set the avatar helper directly; the field
   * must be reachable from this package.
   */
  public static void injectLetterAvatar(ImportantAttachmentViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  public static void injectDateFormatter(ImportantAttachmentViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * Plain field write with no null check, so a null decorator is stored as is.
   */
  public static void injectItemDecorator(ImportantAttachmentViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
