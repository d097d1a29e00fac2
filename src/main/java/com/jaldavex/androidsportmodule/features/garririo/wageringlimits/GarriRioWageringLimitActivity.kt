/*
 * Opens the wagering-limit screen through BaseAccountStatusActivity, handing the base class an
 * injected WageringLimitViewModel as its web view model.
 */
package com.jaldavex.androidsportmodule.features.garririo.wageringlimits

import android.content.Context
import android.content.Intent
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.BaseAccountStatusActivity
import javax.inject.Inject

class GarriRioWageringLimitActivity : BaseAccountStatusActivity() {

    @Inject
    lateinit var garriRioWageringLimitViewModel: WageringLimitViewModel

    /**
     * The lateinit field is resolved on first access and cached afterwards, so it must have been
     * injected before anything reads viewModel.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { garriRioWageringLimitViewModel }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, GarriRioWageringLimitActivity::class.java)
    }
}
