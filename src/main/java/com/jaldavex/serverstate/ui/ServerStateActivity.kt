/*
 * Hosts the server-state (maintenance) screen. After dependency injection in onCreate, it renders
 * ServerStateComponent bound to ServerStateViewModel and reacts to the view model's effects by
 * opening a link, closing, or navigating through ServerStateNavigator. Both view models are built
 * lazily through ViewModelProvider, using factories that wrap injected factories, and one-shot
 * lifecycle observers force their creation at ON_CREATE. The lazy blocks read the injected
 * lateinit factories, so nothing may touch viewModel or toolbarViewModel before inject(this) runs.
 * System back is swallowed, so the screen is left only through view effects.
 */
package com.jaldavex.serverstate.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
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
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarViewModel
import app.dialog.LocalizedActivity
import app.extensions.ensureNotNull
import app.extensions.openUrl
import javax.inject.Inject
import app.serverstate.ServerStateNavigator
import serverstate.getServerStateInjector
import app.ui.state.ServerStateComponent

class ServerStateActivity : LocalizedActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the factories below receive null defaults
         * from intent.extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, ServerStateActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ServerStateViewModel.ServerStateViewModelFactory
    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
    @Inject
    lateinit var navigator: ServerStateNavigator

    /**
     * The factory ignores key, modelClass and the SavedStateHandle and returns a fresh instance
     * from the injected factory; ViewModelProvider caches it, so creation happens only on first
     * access per view model store.
     */
    private val viewModel by lazy {
        val instance = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T =
                viewModelFactory.create() as T
        })[ServerStateViewModel::class.java]
        checkNotNull(instance) { "The ViewModel cannot be provided: ${ServerStateViewModel::class.java}" }
        // Registering it as a lifecycle observer lets the view model receive this activity's
        // lifecycle events.
        if (instance is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(instance)
        }
        instance
    }

    init {
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel

                    // Unregistering inside the callback makes the observer fire once and then drop
                    // its reference to the activity.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val toolbarViewModel by lazy {
        // Follows the same pattern as viewModel, but builds the view model with a default
        // LogoHeaderConfiguration and looks it up under the ToolbarViewModel class key.
        val instance: ViewModel = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T =
                logoHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(),
                ) as T
        })[ToolbarViewModel::class.java]
        checkNotNull(instance) { "The ViewModel cannot be provided: ${ToolbarViewModel::class.java}" }
        if (instance is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(instance)
        }
        instance
    }

    init {
        // Creates the toolbar view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    toolbarViewModel

                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private fun closeScreen() {
        // Finishing the task root would end the task, so in that case navigation is handed to the
        // navigator; otherwise finish() returns to the activity below.
        if (isTaskRoot) {
            navigator.openServerStateFrom(this)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, because its lazy factory reads the injected
        // viewModelFactory.
        getServerStateInjector().inject(this)

        setContent {
            TacticsTheme {
                ServerStateComponent(viewModel)

                // An empty handler consumes system back presses, so the screen can only be left
                // via the Back or Acknowledge effects.
                BackHandler {
                    // Do nothing
                }
            }
        }

        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is ServerStateViewEffect.GarriRioClick -> {
                    openUrl(viewEffect.url).ensureNotNull()
                }
                // The view model emits Back for poker, casino or no-maintenance displays.
                ServerStateViewEffect.Back -> {
                    closeScreen()
                }
                // Acknowledge follows a successful retry fetch and always goes through the
                // navigator, even when this activity is not the task root.
                ServerStateViewEffect.Acknowledge -> {
                    navigator.openServerStateFrom(this)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the intent to the push manager through the view model.
        viewModel.handleNewIntent(this, intent)
    }
}
