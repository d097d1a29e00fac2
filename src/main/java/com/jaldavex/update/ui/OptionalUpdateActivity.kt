/*
 * Shows an optional update prompt in Compose, backed by an UpdateViewModel built from the intent's
 * extras. Install opens the update URL and finishes the activity. Dismiss hands this activity to
 * the deeplink navigator and then finishes. As in the other update screens, injection in onCreate
 * must run before the lazy view model is first read.
 */
package com.jaldavex.update.ui

import android.app.Activity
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
import app.extensions.openUrl
import app.extensions.toBundle
import app.update.di.getUpdateInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import deeplink.DeeplinkNavigator
import update2.OptionalUpdateComponent

class OptionalUpdateActivity : LocalizedActivity() {

    companion object {
        fun createIntent(activity: Activity, updateUrl: String): Intent {
            val intent = Intent(activity, OptionalUpdateActivity::class.java).apply {
                // The arguments become intent extras, and the saved-state factory below uses
                // intent.extras as defaults, so the handle given to create holds the update URL.
                putExtras(UpdateViewModel.buildArguments(updateUrl).toBundle())
                // The caller's action and data are copied so they stay on this activity's intent
                // when dismissUpdate passes the activity to deeplinkNavigator.
                action = activity.intent.action
                data = activity.intent.data
            }
            return intent
        }
    }

    lateinit var viewModelFactory: UpdateViewModel.Factory

    /**
     * Injected in onCreate and used only when the prompt is dismissed.
     */
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val viewModel: UpdateViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Unlike the not-available screen, this one passes the handle on, so the view
                // model receives the extras set by createIntent.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        ViewModelProvider(this, factory)[UpdateViewModel::class.java].also {
            checkNotNull(it) { "The ViewModel cannot be provided: ${UpdateViewModel::class.java}" }
            if (it is LifecycleBoundViewModel<*, *>)
                lifecycle.addObserver(it as LifecycleObserver)
        }
    }

    init {
        // Registered at construction, so ON_CREATE forces the lazy view model once; the observer
        // then removes itself.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Force lazy initialization for scoping initialization on lifecycle callbacks
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both viewModelFactory and deeplinkNavigator are set here, before setContent and the
        // effect observer read the view model.
        getUpdateInjector().inject(this)
        setContent {
            TacticsTheme {


                OptionalUpdateComponent(
                    viewModel = viewModel
                )


            }
        }
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    /**
     * The when covers Install and Dismiss, and each path ends by finishing the activity.
     */
    private fun handleEvent(event: OptionalUpdateEvent) {
        when (event) {
            is OptionalUpdateEvent.Install -> {
                openUrl(event.url)
                finish()
            }
            OptionalUpdateEvent.Dismiss -> dismissUpdate()
        }
    }

    private fun dismissUpdate() {
        // The navigator receives this activity before finish, while its intent still carries the
        // copied action and data.
        deeplinkNavigator.handleIntent(this)
        finish()
    }
}
