/*
 * Shows the version screen in Compose and reacts to one-off effects from its view model. An
 * Install effect opens the given URL and closes the activity. A Dismiss effect passes the activity
 * to the deeplink navigator and then closes it. The view model is built lazily by a saved-state
 * factory that wraps the injected factory and is seeded with the intent extras, and an init
 * observer forces its creation at ON_CREATE.
 */
package com.jaldavex.feature.splash.ui.notsupported

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.update.ui.OptionalUpdateEvent
import deeplink.DeeplinkNavigator
import app.extensions.openUrl
import app.extensions.toBundle
import app.splash.di.getSplashInjector
import app.dialog.LocalizedActivity
import splash.NotSupportedVersionComponent
import app.update2.UpdateType

class NotSupportedVersionActivity : LocalizedActivity() {

    /**
     * Set through NotSupportedVersionActivityInjector; it is lateinit, so reading viewModel before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: NotSupportedViewModel.ViewModelFactory

    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val viewModel: NotSupportedViewModel by lazy {
        // The intent extras become the SavedStateHandle defaults, which is how the "updateType"
        // entry from createArguments reaches the view model.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The cast is unchecked, but the provider below only ever asks for
                // NotSupportedViewModel.
                return viewModelFactory.create(handle) as T
            }
        }

        val provided: NotSupportedViewModel? = ViewModelProvider(this, factory)
            .get(NotSupportedViewModel::class.java)
        // Because the view model is registered as a lifecycle observer here, it follows this
        // activity's lifecycle from its creation onward.
        checkNotNull(provided) { "The ViewModel cannot be provided: ${NotSupportedViewModel::class.java}" }
            .also { if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it) }
    }

    init {
        // Creates the view model as soon as the activity reaches ON_CREATE, then stops listening.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Removing itself inside the callback keeps this observer one-shot.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSplashInjector().inject(this)
        setContent {
            TacticsTheme {
                NotSupportedVersionComponent(viewModel)
            }
        }
        viewModel.observeViewEffects(this) { event ->
            when (event) {
                is OptionalUpdateEvent.Install -> {
                    openUrl(event.url)
                    finish()
                }
                is OptionalUpdateEvent.Dismiss -> {
                    deeplinkNavigator.handleIntent(this)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The action and data of the launching activity are copied, so this activity's intent
         * keeps them for later use.
         */
        fun createIntent(activity: Activity, updateType: UpdateType): Intent {
            return Intent(activity, NotSupportedVersionActivity::class.java).apply {
                putExtras(NotSupportedViewModel.createArguments(updateType).toBundle())
                action = activity.intent.action
                data = activity.intent.data
            }
        }
    }
}
