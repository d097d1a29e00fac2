/*
 * Hosts the full-screen image message as an activity. The companion builds the launching intent
 * with the message stored in its extras, and the view model is built from a saved-state handle
 * through an injected factory. onCreate injects dependencies, sets the Compose content and
 * subscribes to view effects. A Close effect finishes the activity, while a Navigate effect hands
 * its URI to the deeplink navigator and then finishes.
 */
package com.jaldavex.inappmessage.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelStateLazy
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.tactics.themes.TacticsTheme
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class ImageFullscreenActivity : LocalizedActivity() {

    /**
     * This is lateinit and is set only by the injection call in onCreate.
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var viewModelFactory: ImageFullscreenViewModel.AssistedFactory

    // Built from the intent extras through a saved-state handle
    private val viewModel by viewModelStateLazy { handle ->
        viewModelFactory.create(handle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is first read inside setContent and the effect observer, and creating it calls
        // viewModelFactory, so injection must come before both.
        getMissionInjector().injectImage(this)
        setContent {
            TacticsTheme {
                ImageFullScreenComponent(viewModel)
            }
        }
        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is ImageFullscreenEffect.Close -> finish()
                is ImageFullscreenEffect.Navigate -> {
                    // The deeplink is dispatched from this activity's context before finish()
                    // closes the screen.
                    deeplinkNavigator.handleDeeplink(this, Deeplink(viewEffect.uri))
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The message is written into the extras by ImageFullscreenViewModel.putInAppMessage, so
         * the extras layout is defined in the view model class.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage
        ) = Intent(context, ImageFullscreenActivity::class.java)
            .also { ImageFullscreenViewModel.putInAppMessage(it, inAppMessage) }
    }
}
