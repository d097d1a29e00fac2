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
     * take(1) runs before filter, so a first value of true ends the stream; later false values
     * never redirect.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Opens the main screen when the first emitted session state is false
        subscription = userManager.observeSessionChanges()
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
