/*
 * Hosts the withdrawal web screen on the shared web-with-footer base, with the injected
 * WithdrawViewModel as its view model. Because viewModel is resolved lazily from a lateinit field,
 * injection has to happen before its first read. Message dialogs with the failure or success tag
 * close the activity. A named lock is held from onStart to onStop.
 */
package com.jaldavex.androidsportmodule.features.withdraw

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebWithFooterActivity
import com.jaldavex.androidusermodule.android.message.MessageDialog
import com.jaldavex.sdk.navigation.LockManager
import javax.inject.Inject

class WithdrawActivity : SportBaseWebWithFooterActivity() {

    @Inject
    lateinit var withdrawViewModel: WithdrawViewModel
    @Inject
    lateinit var lockManager: LockManager
    private var footerVisible = false

    override val viewModel: AbstractSportWebViewModel by lazy { withdrawViewModel }

    override fun shouldOverrideNavigation(): Boolean {
        return footerVisible
    }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    /**
     * onAttachFragment also runs for dialogs restored after recreation, so the callbacks are wired
     * here by tag. A failure dialog closes the screen on any dismissal, and a success dialog
     * closes it only through its positive button.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when {
            fragment is MessageDialog && fragment.tag == "WITHDRAW_FAILURE_DIALOG_TAG" ->
                fragment.setDismissCallback {
                    this@WithdrawActivity.finish()
                }
            fragment is MessageDialog && fragment.tag == "WITHDRAW_SUCCESS_DIALOG_TAG" ->
                fragment.setPositiveCallback {
                    this@WithdrawActivity.finish()
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        mAnalyticsManager.trackScreen("MyAccount/Withdrawal")
    }

    override fun onStart() {
        super.onStart()
        // The lock is held while the screen is started and released in onStop.
        lockManager.lock(WITHDRAW_ACTIVITY_LOCK, true)
    }

    override fun onStop() {
        // Released before super.onStop, mirroring the lock taken after super.onStart.
        lockManager.unlock(WITHDRAW_ACTIVITY_LOCK)
        super.onStop()
    }

    companion object {
        private const val WITHDRAW_ACTIVITY_LOCK = "WithdrawActivityLock"

        fun createIntent(context: Context): Intent {
            return Intent(context, WithdrawActivity::class.java)
        }
    }
}
