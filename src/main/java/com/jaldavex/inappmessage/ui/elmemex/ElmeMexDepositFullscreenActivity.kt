/*
 * Shows a fullscreen Compose screen for an in-app message and carries out the actions it emits.
 * The companion builds the launching intent with the message stored as an extra. onCreate injects
 * dependencies, renders the component bound to the screen view model, and handles its effects by
 * opening a deeplink or closing. Both view models are created lazily by saved-state factories
 * seeded with the intent extras. Observers registered in init force their creation at ON_CREATE,
 * after injection has run.
 */
package com.jaldavex.inappmessage.ui.elmemex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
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
import javax.inject.Inject

class ElmeMexDepositFullscreenActivity : LocalizedActivity() {

    /**
     * Lateinit, assigned by injectElmeMexDeposit in onCreate; reading either lazy view model
     * before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ElmeMexFullscreenViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    init {
        // Create each view model once the activity reaches ON_CREATE
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModel
                        // Removing itself inside the callback makes this a one-shot observer that
                        // only forces the lazy header view model into existence.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )

        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getMissionInjector().injectElmeMexDeposit(this)

        setContent {
            TacticsTheme {
                ElmeMexDepositFullscreenComponent(
                    viewModel = viewModel
                )
            }
        }

        // Effects are tied to this activity as lifecycle owner, so handleUiEvent only runs while
        // it is alive.
        viewModel.observeViewEffects(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(event: GenericEffect) {
        when (event) {
            is GenericEffect.GoToDeeplink -> {
                deeplinkNavigator.handleDeeplink(
                    activity = this,
                    deeplink = Deeplink(event.deeplink, mapOf("source" to event.sourceName))
                )
            }
            GenericEffect.Close -> finish()
        }
    }

    private val viewModel by lazy {
        // ViewModelProvider keeps one instance per class in this activity's store, so this factory
        // runs only when none exists yet. Its SavedStateHandle is seeded from intent.extras, which
        // is how the message put in by createIntent reaches the view model.
        val vm = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                @Suppress("UNCHECKED_CAST")
                viewModelFactory.create(handle) as T
        }).get(ElmeMexFullscreenViewModel::class.java)
        checkNotNull(vm) { "The ViewModel cannot be provided: ${ElmeMexFullscreenViewModel::class.java}" }
        // Lifecycle-bound view models are registered as observers of the activity lifecycle.
        if (vm is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(vm as LifecycleObserver)
        }
        vm
    }

    private val titleHeaderViewModel by lazy {
        val vm = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                @Suppress("UNCHECKED_CAST")
                titleHeaderViewModelFactory.create(LogoHeaderConfiguration(type = ToolbarBackgroundStyle.Transparent, leftButton = ToolbarIcon.SizedIcon.Close())) as T
        }).get(LogoHeaderViewModel::class.java)
        checkNotNull(vm) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        if (vm is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(vm as LifecycleObserver)
        }
        vm
    }

    companion object {
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage
        ): Intent {
            return Intent(context, ElmeMexDepositFullscreenActivity::class.java).apply {
                // The message goes into the intent extras, which later seed the screen view
                // model's SavedStateHandle.
                ElmeMexFullscreenViewModel.putMessageExtra(this, inAppMessage)
            }
        }
    }
}
