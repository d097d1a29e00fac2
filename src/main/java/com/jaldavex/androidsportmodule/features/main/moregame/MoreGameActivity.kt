/*
 * Hosts the more-games web screen on top of BaseWebActivity, supplying a back-arrow toolbar view
 * model and a MoreGameViewModel. Both view models are built lazily by viewModelProvider from
 * factories that sportComponent injects in onCreate, so injection has to happen before either
 * property is first read. Other screens start this activity through createIntent.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.architecture.extensions.viewModelProvider
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import sportdi.sportComponent
import javax.inject.Inject

class MoreGameActivity :
    BaseWebActivity() {

    /**
     * Level 3 header with a back icon, balance enabled, user selected and evtaVio disabled.
     */
    override val toolbarViewModel: MainHeaderViewModel by viewModelProvider {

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

    override val webViewModel: MoreGameViewModel by viewModelProvider {
        viewModelFactory.create()
    }

    @Inject
    internal lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    internal lateinit var viewModelFactory: MoreGameViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because the view-model lambdas read the lateinit factories,
        // and reading them before injection throws.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    internal companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MoreGameActivity::class.java)
        }
    }
}
