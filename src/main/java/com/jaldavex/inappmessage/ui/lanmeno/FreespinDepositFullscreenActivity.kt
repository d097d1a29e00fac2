/*
 * Shows a freespin deposit in-app message as a fullscreen Compose screen and acts on the effects
 * its view model emits. createIntent stores the message in the intent extras. Those extras seed
 * the SavedStateHandle that the injected factory uses to build FreespinDepositViewModel. onCreate
 * injects the factories before anything reads the lazily built view models, then draws the
 * component and observes effects. A Close effect finishes the activity, and a GoToDeeplink effect
 * is passed to the DeeplinkNavigator.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.lifecycleAware
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelOf
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.dialog.LocalizedActivity
import app.lanmeno.FreespinDepositFullscreenComponent
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class FreespinDepositFullscreenActivity : LocalizedActivity() {

    @Inject lateinit var viewModelFactory: FreespinDepositViewModel.Factory

    @Inject lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator

    private val toolbarViewModel by lifecycleAware {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    val args =
                        LogoHeaderConfiguration(
                            type = ToolbarBackgroundStyle.Transparent,
                            leftButton = ToolbarIcon.SizedIcon.Close()
                        )
                    // The cast is unchecked, and it holds because the provider below only asks for
                    // LogoHeaderViewModel.
                    return logoHeaderViewModelFactory.create(args) as T
                }
            }
        )[LogoHeaderViewModel::class.java]
    }

    private val viewModel: FreespinDepositViewModel by lifecycleAware {
        viewModelOf(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelFactory.createViewModel(handle) as T
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit factories must be set here, because reading one before injection throws;
        // setContent and observeViewEffects are the first places viewModel is read.
        getMissionInjector().injectFreespinDeposit(this)
        setContent {
            TacticsTheme {
                FreespinDepositFullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }
        // Effects are delivered to handleNavigation, tied to this activity's lifecycle.
        viewModel.observeViewEffects(this) { handleNavigation(it) }
    }

    private fun handleNavigation(effect: GenericEffect) {
        when (effect) {
            GenericEffect.Close -> finish()
            is GenericEffect.GoToDeeplink ->
                deeplinkNavigator.handleDeeplink(
                    activity = this,
                    deeplink = Deeplink(effect.deeplink, mapOf("source" to effect.sourceName))
                )
        }
    }

    companion object {

        /**
         * The message is stored as an extra on the intent, and the view model reads it back
         * through its SavedStateHandle.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent =
            Intent(context, FreespinDepositFullscreenActivity::class.java)
                .apply { FreespinDepositViewModel.putInAppMessageExtra(this, inAppMessage) }
    }
}
