/*
 * Injects a LetterAvatar, a DateFormatter and an ItemDecorator into an existing
 * ImportantCompetitionAttachmentViewHolder. It has the same shape as the plain attachment holder
 * injector in this package. The three providers are captured once, and each injectMembers call
 * reads every provider exactly once, in declaration order.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class ImportantCompetitionAttachmentViewHolder_MembersInjector implements MembersInjector<ImportantCompetitionAttachmentViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The decorator provider is what separates this injector and the other attachment and mark-event
   * injectors from the comment and date holder injectors, which carry no decorator.
   */
  private final Provider<ItemDecorator> itemDecoratorProvider;

  public ImportantCompetitionAttachmentViewHolder_MembersInjector(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static MembersInjector<ImportantCompetitionAttachmentViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ItemDecorator> itemDecoratorProvider) {
    // The three parameters have distinct Provider types, so they cannot be passed to the
    // constructor in the wrong order without a compile error.
    return new ImportantCompetitionAttachmentViewHolder_MembersInjector(letterAvatarProvider, dateFormatterProvider, itemDecoratorProvider);
  }

  @Override
  public void injectMembers(ImportantCompetitionAttachmentViewHolder instance) {
    // The avatar, formatter and decorator are fetched and written in that order. None depends on
    // another, so reordering changes only the sequence of provider calls.
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectItemDecorator(instance, itemDecoratorProvider.get());
  }

  /**
   * Public static, letting the avatar be set without an injector instance; the field must be
   * reachable from this package.
   */
  public static void injectLetterAvatar(ImportantCompetitionAttachmentViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  public static void injectDateFormatter(ImportantCompetitionAttachmentViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * Stores the decorator without any check, so passing null leaves the holder with a null
   * decorator.
   */
  public static void injectItemDecorator(ImportantCompetitionAttachmentViewHolder instance,
      ItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }
}
