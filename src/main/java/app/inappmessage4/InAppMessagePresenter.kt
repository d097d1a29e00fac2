/*
 * Shows in-app messages for the current screen on the resumed activity, if it implements
 * InAppMessageListener. Resume and pause callbacks track that activity through a weak reference
 * and unlock or lock "MainLock" on the lock manager. observeScreen filters and debounces the
 * manager's message stream, passes it through retryUntilUnlocked, and hands each list to the
 * display checkers on the main thread. After every delivery, messages with a FullscreenTemplate
 * are marked pending.
 */
package app.inappmessage4

import android.app.Activity
import app.dialog.DebugLockManager
import app.dialog.retryUntilUnlocked
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.InAppMessageDisplayChecker
import com.jaldavex.inappmessage.InAppMessageListener
import com.jaldavex.inappmessage.model.FullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.user.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class InAppMessagePresenter(
    private val communicationManager: InAppMessageManager,
    private val executors: List<@JvmSuppressWildcards InAppMessageDisplayChecker>,
    private val lockManager: DebugLockManager,
    private val userManager: SessionManager
) : ActivityLifecycleListener {

    /**
     * Weak, so a paused activity is not kept alive by the presenter.
     */
    private var currentActivity = WeakReference<Activity?>(null)
    private var disposable: Disposable? = null

    private fun subscribeToMessages(manager: InAppMessageManager) {
        manager.markPendingByFilter { it.template is FullscreenTemplate }
    }

    // Stops at the first message that one of the executors handles.
    private fun showMessages(messages: List<InAppMessage>, activity: Activity) {
        for (message in messages) {
            // any returns at the first checker that answers true, so later checkers are not asked
            // about that message.
            if (executors.any { it.canShow(activity, message) }) break
        }
    }

    fun observeScreen(screenName: String) {
        // Drops the previous screen's subscription, so only one screen is observed at a time.
        disposable?.dispose()
        // Empty lists and lists seen while the user is not authenticated are dropped. debounce
        // passes only a list followed by 250 ms of quiet, and distinctUntilChanged skips a list
        // equal to the last one passed.
        disposable = communicationManager.observeMessages(screenName = screenName, excludePending = true)
            .filter { it.isNotEmpty() }
            .filter { userManager.isAuthenticated() }
            .debounce(250, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .retryUntilUnlocked(lockManager)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Null between pause and resume, so nothing is shown then, but the pending marking
                // still runs.
                val activity = currentActivity.get()
                if (activity != null) {
                    showMessages(it, activity)
                }
                subscribeToMessages(communicationManager)
            }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is InAppMessageListener) {
            lockManager.lockNamed("MainLock", false)

            // Clears only when the paused activity is the tracked one, so a different activity
            // that is already tracked stays.
            if (currentActivity.get() == activity)
                currentActivity = WeakReference(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is InAppMessageListener) return

        lockManager.unlockNamed("MainLock", false)
        currentActivity = WeakReference(activity)
    }

}
