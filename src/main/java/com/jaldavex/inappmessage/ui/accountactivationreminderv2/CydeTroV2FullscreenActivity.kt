/*
 * Shows a fullscreen in-app message screen, drawn in Compose from CydeTroV2ViewModel's state, and
 * reacts to the view model's one-off effects. onCreate injects the lateinit factories and the
 * navigator before super.onCreate. The lazily created view model is first touched inside
 * setContent and in the effect observer. A Close effect finishes the activity, and a GoToDeeplink
 * effect hands the link to the navigator. createIntent is the entry point that packs the message
 * into the launching intent.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import peldabex.CydeTroV2FullscreenComponent
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
import com.jaldavex.architecture.extensions.observeEffect
import com.jaldavex.architecture.extensions.viewModelWithAssisted
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import javax.inject.Inject

class CydeTroV2FullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: CydeTroV2ViewModel.ViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * This lazy delegate does not call the factory until first access, so viewModelFactory must be
     * injected by then. The SavedStateHandle passed as it goes to the assisted create.
     */
    private val viewModel by viewModelWithAssisted { viewModelFactory.create(it) }

    private val titleHeaderViewModel by viewModelWithAssisted {
        // Gives a transparent toolbar with a close icon as its left button.
        titleHeaderViewModelFactory.create(
            LogoHeaderConfiguration(
                type = ToolbarBackgroundStyle.Transparent,
                leftButton = ToolbarIcon.SizedIcon.Close()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        // Runs before super.onCreate and before any view model access, because both lazy view
        // models read the injected factories.
        getMissionInjector().injectCydeTroV2(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                CydeTroV2FullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }

        viewModel.observeEffect(this) { effect ->
            when (effect) {
                GenericEffect.Close -> {
                    finish()
                }

                is GenericEffect.GoToDeeplink -> {
                    // The effect's source name travels as the source parameter of the deeplink.
                    deeplinkNavigator.handleDeeplink(
                        this,
                        Deeplink(effect.deeplink, mapOf("source" to effect.sourceName))
                    )
                }
            }
        }
    }

    companion object {
        /**
         * putInAppMessage throws IllegalStateException unless the message holds an
         * CydeTroV2FullscreenTemplate, so callers must pass only such messages.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage,
        ): Intent {
            return Intent(context, CydeTroV2FullscreenActivity::class.java).apply {
                CydeTroV2ViewModel.putInAppMessage(this, inAppMessage)
            }
        }
    }
}
