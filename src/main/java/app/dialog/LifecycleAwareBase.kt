/*
 * Dialog fragment base that lazily creates one DialogTransactionQueue bound to its lifecycle and
 * registers it as a lifecycle observer on first access.
 */
package app.dialog

import base.HostDialogFragment

abstract class LifecycleAwareBase : HostDialogFragment() {

    private val lifecycleHelperLazy by lazy {
        DialogTransactionQueue(lifecycle).also {
            lifecycle.addObserver(it)
        }
    }

    fun getLifecycleHelper(): DialogTransactionQueue {
        return lifecycleHelperLazy
    }
}
