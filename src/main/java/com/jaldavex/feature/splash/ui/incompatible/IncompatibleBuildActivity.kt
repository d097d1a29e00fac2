/*
 * Shows the incompatible-build screen in Compose and reacts to its OpenUrl effects by opening the
 * link and closing. The view model is built lazily through a saved-state factory that delegates to
 * the injected ViewModelFactory, so injection in onCreate must happen before the first read of
 * viewModel. An observer added at construction reads viewModel on ON_CREATE and then removes
 * itself.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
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
import com.jaldavex.update.ui.UpdateEvent
import app.splash.di.getSplashInjector
import app.dialog.LocalizedActivity
import app.extensions.openUrl
import splash.factories.IncompatibleBuildComponent
import javax.inject.Inject

class IncompatibleBuildActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: IncompatibleBuildViewModel.ViewModelFactory

    /**
     * ViewModelProvider keeps the instance across configuration changes, but this lazy block runs
     * once per activity, so each new activity registers the retained view model as an observer of
     * its own lifecycle.
     */
    private val viewModel: IncompatibleBuildViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and SavedStateHandle are ignored; every instance comes from the
                    // injected factory.
                    return viewModelFactory.createViewModel() as T
                }
            }
        ).get(IncompatibleBuildViewModel::class.java).also { viewModel ->
            checkNotNull(viewModel) { "The ViewModel cannot be provided: ${IncompatibleBuildViewModel::class.java}" }
            (viewModel as? LifecycleBoundViewModel<*, *>)?.let(this@IncompatibleBuildActivity.lifecycle::addObserver)
        }
    }

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the lazy property is enough to create it, and removing the observer
                    // afterwards limits this to one run.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the viewModel read below, since the lazy block uses the lateinit
        // factory.
        getSplashInjector().inject(this)
        setContent {
            TacticsTheme {
                IncompatibleBuildComponent(viewModel)
            }
        }
        viewModel.observeViewEffects(this, onEffectSent = ::handleUpdateEvent)
    }

    private fun handleUpdateEvent(event: UpdateEvent) {
        when (event) {
            is UpdateEvent.OpenUrl -> {
                openUrl(event.url)
                // Finishing after opening the link removes this screen from the back stack.
                finish()
            }
        }
    }

    companion object {
        /**
         * Adds no extras, so intent.extras gives the saved-state factory no default arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                IncompatibleBuildActivity::class.java
            )
        }
    }
}
