/*
 * Shows the responsible gaming menu screen. onCreate inflates activity_responsible_gaming and
 * wires each item view to a navigator call, and onResume records a screen view. The injected view
 * model decides whether the reality check item stays visible. The self-exclusion screen is opened
 * with request code 28, and onActivityResult closes this activity when that request returns
 * RESULT_OK. Error snackbars, dialogs and their dismissal are overridden with empty bodies, so
 * this screen shows none of them.
 */
package com.jaldavex.androidsportmodule.features.garririo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.sdk.extension.gone
import com.jaldavex.sdk.message.AppMessage
import kotlinx.android.synthetic.main.activity_responsible_gaming.*

import javax.inject.Inject

class GarriRioActivity : JaldavexSportActivity(), ToolbarOwner {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GarriRioActivity::class.java)
        }
    }

    /**
     * Throws ClassCastException if the layout's toolbar view is not a JaldavexToolbar.
     */
    override fun getJaldavexToolbar() = toolbar as JaldavexToolbar

    /**
     * Filled by sportInjector in injectDependencies. bindListeners reads it during onCreate, so
     * injection must have run by then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModel: GarriRioViewModel

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    /**
     * The 28 checked here must stay equal to the request code passed to navigateToSelfExclusion in
     * bindListeners. Any other code or result only gets the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close responsible gaming activity on valid closure request
        if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun showSnackbarAppError(resourceId: Int, messageRes: Int, actionIdRes: Int) {
        // do nothing
    }

    override fun showDialogAppError(appMessage: AppMessage) {
        // do nothing
    }

    override fun dismissErrorViews() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_responsible_gaming)

        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("MyAccount/GarriRio")
    }

    private fun bindListeners() {

        // When reality check is disabled, its item is hidden and the account status item switches
        // to a background without a separator. When it is enabled, both items keep the layout's
        // defaults.
        if (!viewModel.isRealityCheckEnabled()) {
            responsible_gaming_reality_check_item_view.gone()
            responsible_gaming_account_status_item_view.setBackgroundResource(R.drawable.responsible_gaming_item_bg_without_separator)
        }

        responsible_gaming_limits_item_view.setOnClickListener {
            mNavigator.navigateToLimits(this)
        }

        responsible_gaming_wagering_limits_item_view.setOnClickListener {
            mNavigator.navigateToWageringLimits(this)
        }

        responsible_gaming_self_exclusion_item_view.setOnClickListener {
            mNavigator.navigateToSelfExclusion(this, 28)
        }

        responsible_gaming_reality_check_item_view.setOnClickListener {
            mNavigator.navigateToRealityCheck(this)
        }

        responsible_gaming_account_status_item_view.setOnClickListener {
            mNavigator.navigateToAccountStatus(this)
        }

    }
}
