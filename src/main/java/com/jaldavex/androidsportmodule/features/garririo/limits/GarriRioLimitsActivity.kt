/*
 * Shows the limits web page inside a BaseWebActivity and supplies its web and toolbar view models
 * through assisted factories. Dagger fills both factory fields in onCreate, and the lambdas passed
 * to assistedViewModel read those lateinit fields, which throw if read before injection.
 * createIntent is the plain explicit intent for opening this activity.
 */
package com.jaldavex.androidsportmodule.features.garririo.limits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.architecture.extensions.assistedViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import sportdi.sportComponent
import javax.inject.Inject

class GarriRioLimitsActivity : BaseWebActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, GarriRioLimitsActivity::class.java)
    }

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: LimitsViewModel.LimitsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the factory fields are set before any
        // base-class setup that reads webViewModel or toolbarViewModel.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val webViewModel by assistedViewModel {
        viewModelFactory.createViewModel()
    }

    /**
     * The toolbar setup is fixed here: Level3, back icon, balance enabled, user selected, evtaVio
     * disabled. By contrast, WebPageViewModel hides these items when its header is off.
     */
    override val toolbarViewModel by assistedViewModel {
        mainHeaderViewModelFactory.create(
            JaldavexToolbarConfiguration(
                level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                userState = JaldavexToolbarConfiguration.ToolbarItemState.SELECTED,
                evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.DISABLED
            )
        )
    }
}
