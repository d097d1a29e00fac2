/*
 * Delays dialog show and dismiss calls until the given lifecycle is resumed. A call made while
 * resumed runs at once, and one made after destruction is logged as an error and dropped. Any
 * other call is queued and replayed in order on the next onResume, and the queue is then emptied.
 * Replay happens only if the queue is registered as an observer of that same lifecycle, as
 * DialogHostActivity does.
 */
package app.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class DialogTransactionQueue(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    /**
     * Actions waiting for onResume, kept in call order.
     */
    private val pendingActions = ArrayList<() -> Unit>()

    override fun onResume(owner: LifecycleOwner) = runPendingActions()
    private fun runPendingActions() {
        pendingActions.forEach { action -> action() }
        pendingActions.clear()
    }

    fun dismiss(dialogFragment: DialogFragment) {
        runWhenResumed { dialogFragment.dismiss() }
    }

    fun show(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        runWhenResumed { dialogFragment.show(fragmentManager, tag) }
    }

    fun showNow(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        runWhenResumed {
            // Unlike show, skips the call when a fragment with this tag is already in the manager.
            if (fragmentManager.findFragmentByTag(tag) == null)
                dialogFragment.showNow(fragmentManager, tag)
        }
    }

    private fun runWhenResumed(action: () -> Unit) {
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> action()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                val message =
                    "Cannot execute transaction on a destroyed activity (lifecycle.currentState=${lifecycle.currentState})"
                Timber.e(IllegalStateException(message))
            }
            else -> pendingActions.add(action)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (pendingActions.isNotEmpty()) {
            val message = "Activity destroyed with ${pendingActions.size} pending transactions."
            Timber.e(IllegalStateException(message))
        }
        // Activity is being destroyed, do not keep reference in memory.
        pendingActions.clear()
    }
}
