package ru.jaltatec.sportparent.ui.profile

import ru.jaltatec.sportparent.core.network.objects.Info
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.ui.base.BaseView

/**
 * Screen contract for the profile: it shows user and coach info, either possibly null, and starts
 * the login flow; showError defers to BaseView.
 */
interface ProfileView : BaseView {
    fun launchLoginFlow()
    fun showUserInfo(info: Info?)
    fun showCoachInfo(coach: Person?)

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }
}
