/*
 * Opens the deposit limit page on the shared account-status screen. It inherits all behaviour from
 * BaseAccountStatusActivity and supplies only its own injected view model.
 */
package com.jaldavex.androidsportmodule.features.garririo.depositlimit

import android.content.Context
import android.content.Intent

import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.BaseAccountStatusActivity

import javax.inject.Inject

class GarriRioDepositLimitActivity : BaseAccountStatusActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GarriRioDepositLimitActivity::class.java)
        }
    }

    @Inject
    lateinit var garriRioDepositLimitViewModel: GarriRioDepositLimitViewModel

    /**
     * lazy defers reading the lateinit field until first use, which must come after
     * injectDependencies has run.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { garriRioDepositLimitViewModel }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }
}
