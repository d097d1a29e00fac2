/*
 * Routes toolbar callbacks to screens. Every callback except onContextDetached forwards to the
 * shared JaldavexNavigator, and onContextDetached starts MyAccountActivity directly from the given
 * context.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import status.MatchStatus
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.toolbar.ToolbarCallbacks

/**
 * Adapter for [com.jaldavex.toolbar.ToolbarCallbacks].
 * Delegates toolbar interactions to [JaldavexNavigator].
 */
class AccountToolbarNavigationAdapter(
    private val navigator: JaldavexNavigator
) : ToolbarCallbacks {

    /**
     * The context may be null and is passed on unchanged; the same holds for the other nullable
     * callbacks.
     */
    override fun onAttach(context: Context?) {
        navigator.openLogin(context)
    }

    override fun onContextReady(context: Context?) {
        navigator.openRegister(context)
    }

    /**
     * This is the only callback that needs a non-null context, because it calls startActivity on
     * that context itself.
     */
    override fun onContextDetached(context: Context) {
        context.startActivity(MyAccountActivity.createIntent(context))
    }

    override fun onFragmentAttached(activity: FragmentActivity) {
        navigator.showDradalorInfo(activity)
    }

    override fun onActivityResumed(activity: Activity?) {
        navigator.openBehaviorFlow(activity)
    }

    /**
     * Always passes MatchStatus.Ongoing and null for the last argument, so the caller cannot
     * choose either value.
     */
    override fun onActivityPaused(activity: Activity?) {
        navigator.openEvtaVio(activity, MatchStatus.Ongoing, null)
    }
}
