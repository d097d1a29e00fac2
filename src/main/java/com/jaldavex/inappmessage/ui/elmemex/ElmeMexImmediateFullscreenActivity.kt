/*
 * Hosts the immediate ElmeMex fullscreen message in Compose and finishes when it gets a close
 * effect. The view model comes from an AbstractSavedStateViewModelFactory that forwards the
 * SavedStateHandle to the injected ElmeMexImmediateFullscreenViewModelFactory. That handle is
 * seeded from the intent extras, where createIntent puts the message. onCreate injects before
 * anything reads the lazy view model. A one-shot lifecycle observer forces the view model at
 * ON_CREATE in case nothing has read it yet.
 */
package com.jaldavex.inappmessage.ui.elmemex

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
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class ElmeMexImmediateFullscreenActivity : LocalizedActivity() {
    companion object {
        /** Builds the [Intent] that starts [ElmeMexImmediateFullscreenActivity] for the given [InAppMessage]. */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent =
            Intent(context, ElmeMexImmediateFullscreenActivity::class.java).also {
                ElmeMexImmediateFullscreenViewModel.putMessageExtra(
                    it,
                    inAppMessage
                )
            }
    }

    // The view model is created eagerly once the activity reaches ON_CREATE.
    private val viewModel by lazy {
        // The intent extras become the SavedStateHandle's default arguments, which is how the
        // message stored by createIntent reaches the view model.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The unchecked cast holds because ElmeMexImmediateFullscreenViewModel is the only
                // class this factory is asked for below.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val provided: ElmeMexImmediateFullscreenViewModel? =
            ViewModelProvider(this, factory)[ElmeMexImmediateFullscreenViewModel::class.java]
        checkNotNull(provided) {
            "The ViewModel cannot be provided: ${ElmeMexImmediateFullscreenViewModel::class.java}"
        }
        // A lifecycle-bound view model is registered with this activity's lifecycle only once,
        // when the lazy block first runs.
        if (provided is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(provided)
        }
        provided
    }.also { lazyViewModel ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value runs the lazy block if nothing has done so yet. Removing the
                    // observer afterwards keeps it from acting on later events.
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var viewModelFactory: ElmeMexImmediateFullscreenViewModel.ElmeMexImmediateFullscreenViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before anything reads viewModel. The lazy block calls viewModelFactory,
        // and reading that lateinit field earlier throws UninitializedPropertyAccessException.
        getMissionInjector().injectElmeMexImmediate(this)

        setContent {
            TacticsTheme {
                ElmeMexImmediateFullscreenComponent(
                    viewModel = viewModel
                )
            }
        }

        viewModel.observeViewEffects(this) {
            when (it) {
                // Close ends the screen here; the view model itself never calls finish.
                GenericEffect.Close -> finish()
                // The view model gives no deeplink (deeplinkAndSource is null), so none is sent.
                is GenericEffect.GoToDeeplink -> Unit
            }
        }
    }
}
