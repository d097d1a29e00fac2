/*
 * Hosts a Compose screen for the case where no update can be installed. An injected factory builds
 * its view model, and the view model's effects are handled here. An OpenUrl effect opens the link
 * and closes the activity. The view model is created lazily, so the factory must be injected
 * before the view model is first read.
 */
package com.jaldavex.update.ui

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
import app.extensions.openUrl
import app.update.di.getUpdateInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import update2.NotAvailableUpdateComponent

class NotAvailableUpdateActivity : LocalizedActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotAvailableUpdateActivity::class.java)
        }
    }

    /**
     * Set by getUpdateInjector().inject, and read only when the lazy view model is first built.
     */
    lateinit var viewModelFactory: NotAvailableUpdateViewModel.Factory

    private val viewModel: NotAvailableUpdateViewModel by lazy {
        // intent.extras are passed as default arguments, but createViewModel takes no handle, so
        // those extras do not reach this view model.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel() as T
            }
        }
        // ViewModelProvider returns the instance already in this activity's store, for example
        // after a rotation, so the factory runs only when none exists yet.
        ViewModelProvider(this, factory)[NotAvailableUpdateViewModel::class.java].also {
            checkNotNull(it) { "The ViewModel cannot be provided: ${NotAvailableUpdateViewModel::class.java}" }
            // This registers the view model as an observer, so it receives this activity's
            // lifecycle events.
            if (it is LifecycleBoundViewModel<*, *>)
                lifecycle.addObserver(it as LifecycleObserver)
        }
    }

    init {
        // The init block runs during construction, before onCreate, so this observer is in place
        // when ON_CREATE is dispatched.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Force lazy initialization for scoping initialization on lifecycle callbacks
                        viewModel
                        // Removing itself after the first ON_CREATE makes this forced
                        // initialisation run once per activity instance.
                        lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContent and observeViewEffects, because both read the lazy
        // view model, which needs viewModelFactory.
        getUpdateInjector().inject(this)
        setContent {
            TacticsTheme {


                NotAvailableUpdateComponent(
                    viewModel = viewModel
                )


            }
        }
        // Effects are collected with this activity as the owner, and each UpdateEvent is routed to
        // handleEvent.
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    private fun handleEvent(event: UpdateEvent) {
        when (event) {
            is UpdateEvent.OpenUrl -> {
                openUrl(event.url)
                // Finishing after opening the link removes this screen from the back stack.
                finish()
            }
        }
    }
}
