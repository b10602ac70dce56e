package ru.jaltatec.sportparent.ui.important

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.AndroidHost
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.main.AppActivity

/** Test helpers: the app signed in on its important tab and the feed's rows; fakes and an account for presenters. */
object FeedHost {

    fun signIn(): AppActivity {
        val activity = StandInTest.signIn()
        AndroidHost.waitUntil { items(activity).size > 2 }
        return activity
    }

    fun items(activity: Activity): List<BaseItem> =
        (activity.findViewById<RecyclerView>(R.id.importantRecyclerView)?.adapter as BaseItemAdapter?)?.items.orEmpty()

    /** The feed's row of the first item [pick] takes, scrolled into view. */
    fun row(activity: Activity, pick: (BaseItem) -> Boolean): View {
        val at = items(activity).indexOfFirst(pick)
        val feed = activity.findViewById<RecyclerView>(R.id.importantRecyclerView)
        feed.scrollToPosition(at)
        AndroidHost.waitUntil { feed.findViewHolderForAdapterPosition(at) != null }
        return feed.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** An implementation of [type] whose every method gives what [answer] makes of its arguments. */
    fun <T> fake(type: Class<T>, answer: (Array<Any?>?) -> Any? = { null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> answer(args) })

    /** An AccountHelper whose account holds an access token. */
    fun accountHelper(): AccountHelper {
        val context = RuntimeEnvironment.getApplication()
        val account = Account("ivanova", "ru.jaltatec.sportparent")
        AccountManager.get(context).apply { addAccountExplicitly(account, null, null); setAuthToken(account, "full_access", "token") }
        return AccountHelper(context, fake(ru.jaltatec.sportparent.ui.login.LoginRepository::class.java))
    }
}
