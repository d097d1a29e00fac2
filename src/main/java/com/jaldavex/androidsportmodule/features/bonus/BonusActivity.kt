/*
 * Shows bonus content in a web activity with screen capture blocked and JavaScript off, backed by
 * an injected BonusViewModel that is refreshed on every resume. Deposit dialogs attached to it
 * report back through DepositListener, and closing one finishes the activity, as does dismissing
 * the message dialog tagged "BonusDepositFailureDialogTag".
 */
package com.jaldavex.androidsportmodule.features.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebActivity
import com.jaldavex.androidsportmodule.features.deposit.DepositDialogDelegate
import com.jaldavex.androidsportmodule.features.deposit.DepositListener
import com.jaldavex.androidusermodule.android.message.MessageDialog
import javax.inject.Inject

class BonusActivity : SportBaseWebActivity(), DepositListener {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, BonusActivity::class.java)
    }

    @Inject
    internal lateinit var bonusViewModel: BonusViewModel

    override val flagSecureEnabled = true
    override val isJsEnabled = false

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    /**
     * bonusViewModel is lateinit, so the lazy delegate keeps it from being read until first
     * access, which must come after injectDependencies has run.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { bonusViewModel }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when {
            fragment is DepositDialogDelegate -> fragment.depositListener = this
            // Only a message dialog carrying this exact tag finishes the activity on dismiss;
            // other message dialogs are left alone.
            fragment is MessageDialog && fragment.tag == "BonusDepositFailureDialogTag" -> fragment.onDismissCallback = ::finish
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSecureFlag()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume reloads the bonus data after returning from a deposit or
        // another screen.
        bonusViewModel.refresh()
    }

    override fun onDepositClosed() {
        finish()
    }
}
