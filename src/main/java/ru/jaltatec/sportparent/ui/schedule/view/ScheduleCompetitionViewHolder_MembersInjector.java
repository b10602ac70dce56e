/*
 * Injects a LetterAvatar into the letterAvatar field of a ScheduleCompetitionViewHolder. The
 * provider given to create or the constructor is kept, and each injectMembers call asks it for one
 * LetterAvatar and passes that to the static injectLetterAvatar, which callers that already hold a
 * value can also use directly.
 */
package ru.jaltatec.sportparent.ui.schedule.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.LetterAvatar;

public final class ScheduleCompetitionViewHolder_MembersInjector implements MembersInjector<ScheduleCompetitionViewHolder> {
  private final Provider<LetterAvatar> letterAvatarProvider;

  public ScheduleCompetitionViewHolder_MembersInjector(Provider<LetterAvatar> letterAvatarProvider) {
    this.letterAvatarProvider = letterAvatarProvider;
  }

  public static MembersInjector<ScheduleCompetitionViewHolder> create(
      Provider<LetterAvatar> letterAvatarProvider) {
    return new ScheduleCompetitionViewHolder_MembersInjector(letterAvatarProvider);
  }

  @Override
  public void injectMembers(ScheduleCompetitionViewHolder instance) {
    injectLetterAvatar(instance, letterAvatarProvider.get());
  }

  public static void injectLetterAvatar(ScheduleCompetitionViewHolder instance,
      LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }
}
