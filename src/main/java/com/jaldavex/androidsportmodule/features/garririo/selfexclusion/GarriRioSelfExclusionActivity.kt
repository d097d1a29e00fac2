/*
 * Opens the self-exclusion screen through BaseAccountStatusActivity, handing the base class an
 * injected SelfExclusionViewModel as its web view model.
 */
package com.jaldavex.androidsportmodule.features.garririo.selfexclusion

import android.content.Context
import android.content.Intent
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.BaseAccountStatusActivity
import javax.inject.Inject

class GarriRioSelfExclusionActivity : BaseAccountStatusActivity() {

    @Inject
    lateinit var garriRioSelfExclusionViewModel: SelfExclusionViewModel

    /**
     * The field is read only on first access, so injectDependencies must have filled it by then;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { garriRioSelfExclusionViewModel }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, GarriRioSelfExclusionActivity::class.java)
    }
}
