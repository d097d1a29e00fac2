/*
 * Opens the reality-check screen on top of BaseAccountStatusActivity, supplying an injected
 * RealityCheckViewModel as the base class's web view model.
 */
package com.jaldavex.androidsportmodule.features.garririo.realitycheck

import android.content.Context
import android.content.Intent
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.BaseAccountStatusActivity
import javax.inject.Inject

class GarriRioRealityCheckActivity : BaseAccountStatusActivity() {

    @Inject
    lateinit var garriRioRealityCheckViewModel: RealityCheckViewModel

    /**
     * The lazy delegate reads the lateinit field only on first access and then keeps that same
     * instance; reading it before injection throws UninitializedPropertyAccessException.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { garriRioRealityCheckViewModel }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(
            context,
            GarriRioRealityCheckActivity::class.java
        )
    }
}
