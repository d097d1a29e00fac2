/*
 * Shows a freespin-immediate in-app message as a fullscreen Compose screen. createIntent stores
 * the message in the intent extras, which seed the SavedStateHandle that the injected factory
 * turns into FreespinImmediateFullscreenViewModel. onCreate injects the factory, draws the
 * component and observes effects, and only Close leads to an action.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jaldavex.architecture.extensions.lifecycleAware
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelOf
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.dialog.LocalizedActivity
import app.lanmeno.FreespinImmediateFullscreenComponent
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class FreespinImmediateFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var freespinImmediateFullscreenViewModelFactory:
        FreespinImmediateFullscreenViewModel.Factory

    private val viewModel: FreespinImmediateFullscreenViewModel by lifecycleAware {
        viewModelOf(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    freespinImmediateFullscreenViewModelFactory.createViewModel(handle) as T
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and so before the lateinit factory is first read
        // through viewModel in setContent.
        getMissionInjector().injectFreespinImmediate(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                FreespinImmediateFullscreenComponent(
                    viewModel = viewModel
                )
            }
        }
        // Effects reach handleNavigation for as long as this activity's lifecycle allows.
        viewModel.observeViewEffects(this) { handleNavigation(it) }

    }

    private fun handleNavigation(effect: GenericEffect) {
        when (effect) {
            // Close ends the activity, which removes the fullscreen message.
            GenericEffect.Close -> finish()
            // This message carries no deeplink (its pair is empty), so there is nothing to open.
            is GenericEffect.GoToDeeplink -> Unit
        }
    }

    companion object {

        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent =
            Intent(context, FreespinImmediateFullscreenActivity::class.java).apply {
                // The view model reads this extra back from its SavedStateHandle.
                FreespinImmediateFullscreenViewModel.putInAppMessageExtra(this, inAppMessage)
            }
    }
}
