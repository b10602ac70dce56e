/*
 * Injects a LetterAvatar and a DateFormatter into an existing
 * ImportantCoachTrainingCommentViewHolder. It uses the same two-provider pattern as the other
 * comment holder injector in this package. Providers are stored at construction, and each
 * injectMembers call pulls one value from each, avatar first.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class ImportantCoachTrainingCommentViewHolder_MembersInjector implements MembersInjector<ImportantCoachTrainingCommentViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  /**
   * Read once per injectMembers call; this class never caches the formatter itself.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  public ImportantCoachTrainingCommentViewHolder_MembersInjector(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<ImportantCoachTrainingCommentViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ImportantCoachTrainingCommentViewHolder_MembersInjector(letterAvatarProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(ImportantCoachTrainingCommentViewHolder instance) {
    // The two assignments are independent field writes, so their order only matters for which
    // provider is queried first.
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Public and static so the field can be filled without building an injector; the avatar field
   * must not be private for this to compile.
   */
  public static void injectLetterAvatar(ImportantCoachTrainingCommentViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  /**
   * Assigns the formatter as given, including null.
   */
  public static void injectDateFormatter(ImportantCoachTrainingCommentViewHolder instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
