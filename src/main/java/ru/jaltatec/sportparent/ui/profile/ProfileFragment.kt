/*
 * Shows the signed-in user's profile and coach as the passive view of ProfilePresenter. The
 * presenter pushes user info, coach info, progress and errors through the ProfileView callbacks,
 * and the fragment forwards logout taps and pull-to-refresh back to it. Dependencies come from a
 * screen component kept across configuration changes and are injected in onViewCreated, before the
 * presenter is touched. Both avatars load through Glide as circles and fall back to a letter
 * avatar built from the person's initials when the URL load fails. Logout hands control to the
 * hosting activity's login flow.
 */
package ru.jaltatec.sportparent.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceHolder
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceLazy
import ru.jaltatec.sportparent.core.di.components.DaggerProfileScreenComponent
import ru.jaltatec.sportparent.core.di.components.ProfileScreenComponent
import ru.jaltatec.sportparent.core.network.objects.Info
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.main.RootFlowRouter

class ProfileFragment : BaseFragment(R.layout.fragment_profile), ProfileView {

    /**
     * Screen name under which the base fragment's metrics are reported.
     */
    override val metricsScreenName: String = "ProfileScreen"

    @Inject
    lateinit var letterAvatar: LetterAvatar

    @Inject
    lateinit var presenter: ProfilePresenter

    // The component is kept in a holder ViewModel so it survives configuration changes
    private val component: ProfileScreenComponent? by NonConfigurationInstanceLazy(
        { context?.applicationContext?.let { DaggerProfileScreenComponent.factory().create(it) } },
        viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the next two lines, because presenter and letterAvatar are lateinit and
        // only set here.
        component?.inject(this)
        // The account helper is bound to the hosting activity's lifecycle, not the fragment's.
        presenter.accountHelper.attachLifecycle(activity)
        // The presenter gets the fragment's lifecycle, which it uses to manage its attachment to
        // this view.
        presenter.attachView(view = this, viewLifecycle = lifecycle)
        initViews()
    }

    private fun initViews() {
        logOutButton.setOnClickListener { presenter.onLogoutClick() }
        profileSwipeRefresh.setOnRefreshListener { presenter.loadUserContext() }
    }

    /**
     * The hosting activity must implement RootFlowRouter; otherwise this cast throws
     * ClassCastException.
     */
    override fun launchLoginFlow() {
        (activity as RootFlowRouter).startLoginFlow()
    }

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        // A throwable without a message shows an empty snackbar, so the error is still signalled.
        val message = throwable.message
            ?: ""
        Snackbar.make(profileSwipeRefresh, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showUserInfo(info: Info?) {
        // The middle name is left out, and a null info leaves the name view blank.
        userNameTextView.text = info?.getName(includeMiddleName = false)

        val requestOption = RequestOptions.circleCropTransform()
        // Without a context both colours fall back to 0.
        val background = context?.let { ContextCompat.getColor(it, R.color.white) } ?: 0
        val color = context?.let { ContextCompat.getColor(it, R.color.dark_blue) } ?: 0
        // This letter avatar is 300 in size with padding 100, dark blue on white. It is used only
        // when loading avatarUrl fails.
        val fallBackAvatar = Glide.with(this)
            .load(letterAvatar.createAvatar(info?.getInitials().orEmpty(), 300, 100, background, color))
            .apply(requestOption)

        // The placeholder shows while the URL loads; if the load fails, the error request shows
        // the letter avatar instead.
        Glide
            .with(avatarImageView)
            .load(info?.avatarUrl)
            .apply(requestOption)
            .error(fallBackAvatar)
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(avatarImageView)
    }

    override fun showCoachInfo(coach: Person?) {
        // The coach section is visible only when the presenter supplies a coach.
        trainerGroup.setVisibility(coach != null)
        coachNameTextView.text = coach?.name
        loadAvatar(coach)
    }

    private fun loadAvatar(coach: Person?) {
        // Inside apply, this is the ImageView, so Glide is tied to the view and the colours
        // resolve from the view's own context.
        coachAvatarImageView.apply {
            val requestOption = RequestOptions.circleCropTransform()
            // The coach fallback swaps the user avatar's colours (white on dark blue) and uses a
            // smaller padding, 50 instead of 100.
            val fallBack = Glide
                .with(this)
                .load(
                    letterAvatar.createAvatar(
                        coach?.getInitials().orEmpty(),
                        size = 300,
                        padding = 50,
                        bgColor = ContextCompat.getColor(context, R.color.dark_blue),
                        textColor = ContextCompat.getColor(context, R.color.white)
                    )
                )
                .apply(requestOption)

            Glide.with(this)
                .load(coach?.avatarUrl)
                .apply(requestOption)
                .error(fallBack)
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(this)
        }
    }

    /**
     * Progress reuses the pull-to-refresh spinner, so a refresh started by the presenter shows the
     * same indicator as a user swipe.
     */
    override fun displayProgress(visibility: Boolean) {
        profileSwipeRefresh.isRefreshing = visibility
    }
}
