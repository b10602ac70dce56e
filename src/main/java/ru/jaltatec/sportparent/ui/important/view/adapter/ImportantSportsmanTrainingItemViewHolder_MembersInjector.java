/*
 * Injects the LetterAvatar that an ImportantSportsmanTrainingItemViewHolder needs. The provider is
 * stored once, and each injectMembers call reads it and assigns the value to the holder.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class ImportantSportsmanTrainingItemViewHolder_MembersInjector implements MembersInjector<ImportantSportsmanTrainingItemViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  public ImportantSportsmanTrainingItemViewHolder_MembersInjector(
      Provider<LetterAvatar> letterAvatarProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
  }

  public static MembersInjector<ImportantSportsmanTrainingItemViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider) {
    return new ImportantSportsmanTrainingItemViewHolder_MembersInjector(letterAvatarProvider);
  }

  @Override
  public void injectMembers(ImportantSportsmanTrainingItemViewHolder instance) {
    // One get() per injection; this holder receives no date formatter or decorator from this
    // injector.
    injectLetterAvatar(instance, letterAvatarProvider.get());
  }

  /**
   * Public static setter that works without an injector instance; the avatar field must be
   * accessible from this package.
   */
  public static void injectLetterAvatar(ImportantSportsmanTrainingItemViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }
}
