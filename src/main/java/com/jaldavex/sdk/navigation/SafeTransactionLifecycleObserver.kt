/*
 * Defers fragment commits and dialog show or dismiss calls until the host lifecycle is resumed.
 * Each public method wraps its call in a lambda and hands it to executeOrQueue, which either runs
 * it, logs and drops it, or stores it in pendingTransactions. On the next ON_RESUME the stored
 * lambdas are replayed in the order they were added and the list is emptied; on ON_DESTROY any
 * still waiting are logged and discarded.
 */
package com.jaldavex.sdk.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class SafeTransactionLifecycleObserver(private val lifecycle: Lifecycle) :
    LifecycleObserver {
    private val pendingTransactions: MutableList<() -> Unit> = mutableListOf()

    /**
     * Actions run in insertion order, so a commit queued before a dialog show still happens first.
     */
    private fun runPendingTransactions() {
        pendingTransactions.forEach { it() }
        pendingTransactions.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Leftovers are reported as one error with their count, then cleared so they are never
        // replayed.
        if (pendingTransactions.isNotEmpty()) {
            Timber.e(
                IllegalStateException(
                    "Activity destroyed with ${pendingTransactions.size} pending transactions."
                )
            )
        }
        pendingTransactions.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        runPendingTransactions()
    }

    fun runFragmentTransaction(fragmentTransaction: FragmentTransaction) =
        executeOrQueue { fragmentTransaction.commit() }

    fun showDialog(
        dialogFragment: DialogFragment,
        fragmentManager: FragmentManager,
        tag: String
    ) =
        executeOrQueue { dialogFragment.show(fragmentManager, tag) }

    fun dismissDialog(dialogFragment: DialogFragment) =
        executeOrQueue { dialogFragment.dismiss() }

    // Runs the action right away when resumed, drops it when destroyed, otherwise queues it until the next resume
    private fun executeOrQueue(action: () -> Unit) {
        when {
            // RESUMED is the highest lifecycle state, so this matches only while resumed.
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ->
                action()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> Timber.e(
                IllegalStateException(
                    "Cannot execute transaction on a destroyed activity (lifecycle.currentState=${lifecycle.currentState})"
                )
            )
            else -> pendingTransactions.add(action)
        }
    }
}
