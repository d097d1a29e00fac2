/*
 * Shows an in-app message full screen in Compose and turns the view model's one-off effects into
 * navigation. onCreate sets transparent edge-to-edge bars, injects dependencies, then sets content
 * from TalroRoViewModel and subscribes to its effects. The view models are built by injected
 * factories, so injection has to come first. Close effects finish the activity, and deeplink
 * effects go to DeeplinkNavigator with the effect's source name attached under "source". Callers
 * launch the screen with the intent from createIntent.
 */
package com.jaldavex.inappmessage.ui.talroro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelWithSavedState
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
import app.inappmessage3.getMissionInjector
import javax.inject.Inject
import talroro.showFullscreen

class TalroRoFullscreenActivity : LocalizedActivity() {

    /**
     * Built by the delegate from viewModelFactory with the SavedStateHandle it supplies; reading
     * it before injection throws UninitializedPropertyAccessException on the lateinit factory.
     */
    private val viewModel: TalroRoViewModel by viewModelWithSavedState { handle ->
        viewModelFactory.create(handle)
    }

    @Inject
    internal lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    internal lateinit var viewModelFactory: TalroRoViewModel.TalroRoFactory

    @Inject
    internal lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    private val titleHeaderViewModel: LogoHeaderViewModel by viewModelWithSavedState {
        titleHeaderViewModelFactory.create(
            LogoHeaderConfiguration(
                type = ToolbarBackgroundStyle.Transparent,
                leftButton = ToolbarIcon.SizedIcon.Close(),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark styles with a transparent scrim let content draw behind both system bars, with
        // light bar icons.
        enableEdgeToEdge(
            statusBarStyle =
            SystemBarStyle.dark(
                Color.TRANSPARENT,
            ),
            navigationBarStyle =
            SystemBarStyle.dark(
                Color.TRANSPARENT,
            ),
        )

        // Must come before setContent and the effect subscription, which both read viewModel and
        // so need viewModelFactory already set.
        getMissionInjector().injectTalroRo(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                showFullscreen(viewModel)
            }
        }

        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                GenericEffect.Close -> finish()
                is GenericEffect.GoToDeeplink -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(
                        effect.deeplink,
                        mapOf("source" to effect.sourceName),
                    ),
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, TalroRoFullscreenActivity::class.java).apply {
                TalroRoViewModel.putInAppMessageExtra(this, inAppMessage)
            }
        }
    }
}
