/*
 * Hosts a full-screen in-app message. The activity gets its collaborators through injected fields
 * and builds its view models lazily from the injected factories. It then renders the Compose
 * component with the view model and reacts to the view model's effects. Injection in onCreate must
 * run before anything reads viewModel or titleHeaderViewModel, because their initializers call the
 * lateinit factories. A Close effect ends the activity, and a GoToDeeplink effect goes to the
 * deeplink navigator with its source attached.
 */
package com.jaldavex.inappmessage.ui.cydetro

import cydetro.CydeTroFullscreenComponent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.lazyViewModelOf
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.inappmessage3.getMissionInjector

class CydeTroFullscreenActivity : LocalizedActivity() {

    /**
     * Set from outside through CydeTroFullscreenActivityInjector, and read only when a
     * GoToDeeplink effect arrives.
     */
    lateinit var deeplinkNavigator: DeeplinkNavigator

    lateinit var viewModelFactory: CydeTroFullscreenViewModel.ViewModelFactory

    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    /**
     * Created on first access from the lateinit factory, using the argument that lazyViewModelOf
     * passes in.
     */
    private val viewModel: CydeTroFullscreenViewModel by lazyViewModelOf(CydeTroFullscreenViewModel::class.java) {
        viewModelFactory.create(it)
    }

    /**
     * The header has a transparent background and a close icon as its left button.
     */
    private val titleHeaderViewModel: LogoHeaderViewModel by lazyViewModelOf(LogoHeaderViewModel::class.java) {
        val configuration = LogoHeaderConfiguration(
            type = ToolbarBackgroundStyle.Transparent,
            leftButton = ToolbarIcon.SizedIcon.Close(),
        )
        titleHeaderViewModelFactory.create(configuration)
    }

    companion object {
        /**
         * Throws IllegalStateException when the message template is not
         * CydeTroFullscreenTemplate, so a wrong message fails here and not on
         * screen.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent = Intent(context, CydeTroFullscreenActivity::class.java).apply {
            CydeTroFullscreenViewModel.putInAppMessage(this, inAppMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        // Runs before super.onCreate and setContent so the factories and navigator are assigned
        // before any lazy view model is built; reading them earlier would throw
        // UninitializedPropertyAccessException.
        getMissionInjector().injectCydeTro(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                CydeTroFullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                GenericEffect.Close -> {
                    finish()
                }

                is GenericEffect.GoToDeeplink -> {
                    // The deeplink string is wrapped with a single "source" parameter taken from
                    // the effect, so a sourceName of "promo" gives mapOf("source" to "promo").
                    deeplinkNavigator.handleDeeplink(
                        activity = this@CydeTroFullscreenActivity,
                        deeplink = Deeplink(
                            effect.deeplink,
                            mapOf("source" to effect.sourceName),
                        ),
                    )
                }
            }
        }
    }
}
