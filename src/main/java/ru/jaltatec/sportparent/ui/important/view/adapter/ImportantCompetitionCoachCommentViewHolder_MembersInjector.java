/*
 * Injects a LetterAvatar and a DateFormatter into an existing
 * ImportantCompetitionCoachCommentViewHolder. The providers are captured at construction. Every
 * injectMembers call pulls one value from each and writes it directly into the holder's fields.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class ImportantCompetitionCoachCommentViewHolder_MembersInjector implements MembersInjector<ImportantCompetitionCoachCommentViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  /**
   * Read on every injection; nothing is held here beyond the provider reference.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  public ImportantCompetitionCoachCommentViewHolder_MembersInjector(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<ImportantCompetitionCoachCommentViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ImportantCompetitionCoachCommentViewHolder_MembersInjector(letterAvatarProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(ImportantCompetitionCoachCommentViewHolder instance) {
    // The avatar is fetched and assigned before the formatter. The writes are independent, so only
    // the order of provider calls depends on this sequence.
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Public static setter, usable from tests or other injectors; the avatar field must not be
   * private.
   */
  public static void injectLetterAvatar(ImportantCompetitionCoachCommentViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  /**
   * Plain assignment, so a null formatter is stored unchanged.
   */
  public static void injectDateFormatter(ImportantCompetitionCoachCommentViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
