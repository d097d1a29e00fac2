/*
 * Hosts a full-screen in-app message. onCreate turns on edge-to-edge drawing, fills the lateinit
 * fields through the injector, then shows the Compose component bound to the view model and turns
 * its effects into either finishing or deeplink navigation. The companion builds the launch
 * intent, and the view model's helper refuses messages whose template is of another type.
 */
package com.jaldavex.inappmessage.ui.elrarex

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import elrarex.ui.ElraRexFullscreenComponent
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class ElraRexFullscreenActivity : LocalizedActivity() {
    @Inject
    internal lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    internal lateinit var viewModelFactory: ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory

    @Inject
    internal lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Built lazily from the factory with the handle the delegate supplies, so viewModelFactory
     * must be injected before this is first read.
     */
    private val viewModel: ElraRexFullscreenViewModel by viewModel { handle ->
        viewModelFactory.create(handle)
    }

    // Created together with the activity so the header view model is available to the screen.
    private val titleHeaderViewModel: LogoHeaderViewModel by viewModel {
        titleHeaderViewModelFactory.create(
            LogoHeaderConfiguration(
                type = ToolbarBackgroundStyle.Transparent,
                leftButton = ToolbarIcon.SizedIcon.Close()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both bars stay transparent so content draws behind them, and the dark style asks for
        // light bar icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        // Runs before super.onCreate and setContent, since reading a lateinit field that is still
        // unset throws UninitializedPropertyAccessException.
        getMissionInjector().injectElraRex(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                ElraRexFullscreenComponent(viewModel)
            }
        }

        // Close finishes the activity, while a deeplink effect leaves the screen open and only
        // starts navigation.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                GenericEffect.Close -> finish()

                is GenericEffect.GoToDeeplink -> {
                    // The effect's sourceName goes along under the "source" key, so the navigator
                    // receives where the request came from.
                    deeplinkNavigator.handleDeeplink(
                        this,
                        Deeplink(
                            effect.deeplink,
                            mapOf("source" to effect.sourceName),
                        ),
                    )
                }
            }
        }
    }

    companion object Launcher {
        /**
         * This fails with IllegalStateException for any template other than
         * ElraRexFullscreenTemplate, so such an intent is never built.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, ElraRexFullscreenActivity::class.java).apply {
                ElraRexFullscreenViewModel.putMessageExtra(this, inAppMessage)
            }
        }
    }
}
