/*
 * Fills the letterAvatar field of a ScheduleTrainingViewHolder. create wraps a LetterAvatar
 * provider in a new injector, and injectMembers calls get() on it once per call and assigns the
 * result through injectLetterAvatar. That static setter can also be used on its own by a caller
 * that already holds a LetterAvatar.
 */
package ru.jaltatec.sportparent.ui.schedule.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class ScheduleTrainingViewHolder_MembersInjector implements MembersInjector<ScheduleTrainingViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  public ScheduleTrainingViewHolder_MembersInjector(Provider<LetterAvatar> letterAvatarProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
  }

  public static MembersInjector<ScheduleTrainingViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider) {
    return new ScheduleTrainingViewHolder_MembersInjector(letterAvatarProvider);
  }

  @Override
  public void injectMembers(ScheduleTrainingViewHolder instance) {
    injectLetterAvatar(instance, letterAvatarProvider.get());
  }

  public static void injectLetterAvatar(ScheduleTrainingViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }
}
