/*
 * Hosts the full-screen in-app message. Injected dependencies build a saved-state view model from
 * the launch intent's extras, Compose renders its state, and view effects either close the screen
 * or open a deeplink. Injection must run before the view model is first read, because the lazy
 * delegate reaches into the injected factory.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class MelsaTraFullscreenActivity : LocalizedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both system bars get a dark style with transparent scrims, so content draws behind them.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // Runs before viewModel is first read further down; that read would otherwise hit an
        // uninitialised lateinit factory.
        getMissionInjector().injectMelsaTra(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                MelsaTraDepositFullscreenComponent(viewModel)
            }
        }

        // Close finishes the activity; GoToDeeplink navigates and passes the effect's source name
        // as the source parameter.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                is GenericEffect.Close ->
                    finish()
                is GenericEffect.GoToDeeplink -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(
                        effect.deeplink,
                        mapOf("source" to effect.sourceName)
                    )
                )
            }
        }
    }

    companion object {

        /**
         * Throws IllegalStateException through putMessageExtra when the message's template is not
         * a MelsaTraFullscreenTemplate.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, MelsaTraFullscreenActivity::class.java).also { intent ->
                MelsaTraViewModel.putMessageExtra(intent, inAppMessage)
            }
        }

    }

    @Inject
    lateinit var viewModelFactory: MelsaTraViewModel.MelsaTraViewModelFactory

    /**
     * The initializer runs at construction, so the observer below is registered before any
     * lifecycle event.
     */
    private val viewModel: MelsaTraViewModel by lazy {
        // Passing intent.extras as defaults seeds the SavedStateHandle with the launch extras,
        // including the message stored by putMessageExtra.
        val createdViewModel = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelFactory.create(handle) as T
            }
        }).get(MelsaTraViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MelsaTraViewModel::class.java}")
        // From here on, lifecycle-bound view models observe the activity lifecycle.
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel)
        }
        createdViewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            // Removing the observer after the first ON_CREATE means this runs at most once per
            // activity instance.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator
}
