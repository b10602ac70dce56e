/*
 * Sets the letterAvatar field of a SportsmanSchoolViewHolder from a stored Provider of
 * LetterAvatar. injectMembers takes one value per call and assigns it through the public static
 * setter, which can also be called on its own with a ready LetterAvatar.
 */
package ru.jaltatec.sportparent.ui.achievements.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class SportsmanSchoolViewHolder_MembersInjector implements MembersInjector<SportsmanSchoolViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  public SportsmanSchoolViewHolder_MembersInjector(
      Provider<LetterAvatar> letterAvatarProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
  }

  public static MembersInjector<SportsmanSchoolViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider) {
    return new SportsmanSchoolViewHolder_MembersInjector(letterAvatarProvider);
  }

  @Override
  public void injectMembers(SportsmanSchoolViewHolder instance) {
    injectLetterAvatar(instance, letterAvatarProvider.get());
  }

  /**
   * Direct field write, so letterAvatar must be visible within this package.
   */
  public static void injectLetterAvatar(SportsmanSchoolViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }
}
