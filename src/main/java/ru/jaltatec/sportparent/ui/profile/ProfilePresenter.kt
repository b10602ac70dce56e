/*
 * Loads the signed-in user's context from the server and shows its user and coach parts in the
 * view. It also handles logout. Both flows first fetch a token, run on the IO scheduler, deliver
 * on the main thread and keep their subscription in compositeDisposable. attachView replays the
 * repository's in-memory cache, so a re-attached view is filled in without a network call. Logout
 * ends by clearing the stored and cached context and the account, then starts the login flow.
 */
package ru.jaltatec.sportparent.ui.profile

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.response.UserContextResponse
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class ProfilePresenter(
    private val profileRepository: ProfileRepository,
    private val retryManager: RetryManager,
    val accountHelper: AccountHelper
) : BasePresenter<ProfileView>() {

    /**
     * The first load is posted to the main looper 10 ms later rather than run in the constructor,
     * so it runs only after construction returns; a view may still be absent then, hence the safe
     * calls.
     */
    init {
        Handler(Looper.getMainLooper()).postDelayed({
            loadUserContext()
        }, 10L)
    }

    override fun attachView(view: ProfileView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Before the first successful load the cache is null, so the view receives null info and
        // coach.
        this.view?.showUserInfo(profileRepository.lastLoadedContext?.info)
        this.view?.showCoachInfo(profileRepository.lastLoadedContext?.coach)
    }

    fun loadUserContext() {
        // The token is captured here so that retryWhen can pass the token used by the failed
        // request to retryManager; it stays empty until getTokenAsync emits.
        var tmpToken = ""

        compositeDisposable.add(
            accountHelper.getTokenAsync()
                .flatMap { token ->
                    tmpToken = token
                    profileRepository.getUserContext(token)
                }
                .retryWhen {
                    // Each error goes to observeRetry. An emission from its stream resubscribes
                    // the chain from getTokenAsync, so a fresh token is fetched; an error from it
                    // ends the chain.
                    it.flatMap { throwable ->
                        retryManager.observeRetry(throwable, tmpToken)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ response ->
                    handleUserContextResponse(response)
                }, {
                    // Only errors that retryManager did not turn into a retry reach this point.
                    view?.showError(it)
                })
        )
    }

    private fun handleUserContextResponse(response: UserContextResponse) {
        // A successful response with a null payload changes nothing and shows nothing. A failure
        // becomes a Throwable whose message is the server's description, which may be null.
        if (response.isSuccess) {
            response.payload?.let {
                // The payload is cached in memory for attachView and also persisted.
                profileRepository.lastLoadedContext = response.payload
                profileRepository.storeUserContext(it)
                view?.showUserInfo(it.info)
                view?.showCoachInfo(it.coach)
            }
        } else {
            view?.showError(Throwable(response.error?.description))
        }
    }

    fun onLogoutClick() {
        accountHelper
            .getTokenAsync()
            .flatMap { token ->
                profileRepository.logout(token).toSingle {
                    /* Do nothing */
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.displayProgress(true)
            }
            .doFinally {
                // doFinally runs after success or error alike, so local sign-out and the login
                // flow happen even when the server calls fail; those errors are only printed.
                finishLogout()
            }
            .subscribe({
                /* Do nothing */
            }) {
                it.printStackTrace()
            }
            .run { compositeDisposable.add(this) }
    }

    private fun finishLogout() {
        GlobalScope.launch {
            profileRepository.clearUserContext()
            profileRepository.lastLoadedContext = null
            accountHelper.clearCurrentAccount()

            // The coroutine runs off the main thread, so it switches to Main before touching the
            // view.
            withContext(Dispatchers.Main) {
                view?.launchLoginFlow()
            }
        }
    }

}
