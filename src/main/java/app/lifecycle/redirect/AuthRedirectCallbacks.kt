package app.lifecycle.redirect

import android.app.Activity
import android.os.Bundle
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.user.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import reg.jaldavex.sport.navigation.MainActivity

class AuthRedirectCallbacks(
        private val userManager: SessionManager
) : ActivityLifecycleListener {

    /**
     * Holds the check started by the latest resume.
     */
    private var subscription: Disposable? = null

    /**
     * The session stream replays the current state first: skipped, so only a change seen while
     * the screen is resumed counts. take(1) runs before filter, so a first change to true ends the
     * stream; later false values never redirect.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Opens the main screen when the session ends while the screen is resumed
        subscription = userManager.observeSessionChanges()
                .skip(1L)
                .take(1L)
                .filter { !it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openMainActivity(activity, it) }
    }

    /**
     * Disposing drops a pending redirect once the activity pauses.
     */
    override fun onActivityPaused(activity: Activity) {
        subscription?.dispose()
        super.onActivityPaused(activity)
    }

    private fun openMainActivity(activity: Activity, b: Boolean) {
        val mainActivityIntent = MainActivity.factory.newIntent(activity)
        activity.startActivity(mainActivityIntent)
    }

}
