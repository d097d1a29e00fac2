/*
 * Hosts the activity dashboard screen. onCreate injects dependencies, then renders
 * ActivityDashboardComponent from the view model inside TacticsTheme. It routes view effects from
 * that view model to onEffect, which either finishes the activity or opens a test screen through
 * the navigator.
 */
package com.jaldavex.feature.activitydashboard.ui

import activitydashboard.activityComponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.assistedViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject
import activitydashboard.ActivityDashboardNavigator

class ActivityDashboardActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: ActivityDashboardViewModel.ActivityDashboardViewModelAssistedFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var navigator: ActivityDashboardNavigator

    private val viewModel by assistedViewModel { viewModelFactory.create() }

    private val titleViewModel by assistedViewModel {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                title = getString(PeriodLabels.title),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                displayTitle = true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContent and observeViewEffects, since both read viewModel,
        // whose factory is a lateinit field filled here; reading it earlier throws
        // UninitializedPropertyAccessException.
        activityComponent().inject(this)

        setContent {
            TacticsTheme {
                ActivityDashboardComponent(viewModel)
            }
        }

        viewModel.observeViewEffects(this) { onEffect(it) }
    }

    /**
     * Each navigation effect maps to exactly one action: GoBack closes this screen, and
     * GoToIcjeTest hands this activity to the navigator as the context to start from.
     */
    private fun onEffect(effect: ActivityDashboardNavigation) {
        when (effect) {
            is ActivityDashboardNavigation.GoBack -> finish()
            is ActivityDashboardNavigation.GoToIcjeTest -> navigator.openIcje(this)
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers start this screen without passing
         * any arguments.
         */
        fun createIntent(context: Context) = Intent(context, ActivityDashboardActivity::class.java)
    }
}
