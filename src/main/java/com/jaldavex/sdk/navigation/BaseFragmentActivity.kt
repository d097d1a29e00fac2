/*
 * Lazily builds one transaction-queuing observer per activity and registers it on the activity
 * lifecycle at first access.
 */
package com.jaldavex.sdk.navigation

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

abstract class BaseFragmentActivity : RxAppCompatActivity() {

    val safeTransactionLifecycleObserver: SafeTransactionLifecycleObserver by lazy {
        SafeTransactionLifecycleObserver(lifecycle).also {
            lifecycle.addObserver(it)
        }
    }
}
