/*
 * Sends the push token through NotificationRepository. The subscription is held in the inherited
 * compositeDisposable, so it can be disposed along with the presenter.
 */
package ru.jaltatec.sportparent.ui.main

import android.util.Log
import javax.inject.Inject
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository
import ru.jaltatec.sportparent.ui.base.BaseView
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class MainFlowPresenter @Inject constructor(
    private val notificationRepository: NotificationRepository
): BasePresenter<BaseView>() {

    fun sendNotificationToken(token: String) {
        compositeDisposable.add(
            notificationRepository.sendToken(token).subscribe(
                {
                    Log.i("FCM_TOKEN", token)
                },
                {
                    // A failure only prints the stack trace; the view is not told.
                    it.printStackTrace()
                }
            )
        )
    }
}
