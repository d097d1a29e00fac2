/*
 * Shows MandatoryUpdateComponent in Compose and sends the user to an update URL. createIntent
 * attaches the URL to the launching intent, and the intent's extras seed the SavedStateHandle when
 * the lazily built view model is first read. onCreate must inject viewModelFactory before anything
 * reads viewModel, because the lazy block calls that factory. When the view model emits
 * UpdateEvent.OpenUrl, the activity opens the URL and finishes.
 */
package com.jaldavex.update.ui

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
import app.extensions.openUrl
import app.update.di.getUpdateInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import update2.MandatoryUpdateComponent

class MandatoryUpdateActivity : LocalizedActivity() {

    private val viewModel: MandatoryUpdateViewModel by lazy {
        // intent.extras become the factory's default arguments. So when there is no saved state to
        // restore, the SavedStateHandle given to the view model holds the extras that createIntent
        // put on the intent.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle) as MandatoryUpdateViewModel as T
        }
        val model: MandatoryUpdateViewModel? = ViewModelProvider(this, factory)[MandatoryUpdateViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${MandatoryUpdateViewModel::class.java}" }
            .also {
                // The lazy block runs at most once per activity instance, so a lifecycle-aware
                // view model is added as an observer only once. ViewModelProvider can hand back
                // the same view model after recreation, and each new activity then registers it on
                // its own lifecycle.
                if (it is LifecycleBoundViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: MandatoryUpdateViewModel.Factory

    /**
     * The observer removes itself after the first ON_CREATE, so it forces the lazy getter at most
     * once per instance and does not stay attached afterwards.
     */
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel // create the view model once the activity has been created
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any read of viewModel. The lazy block uses viewModelFactory, which
        // would otherwise throw UninitializedPropertyAccessException.
        getUpdateInjector().inject(this)
        setContent {
            TacticsTheme {
                MandatoryUpdateComponent(viewModel = viewModel)
            }
        }
        viewModel.observeViewEffects(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(event: UpdateEvent) {
        when (event) {
            is UpdateEvent.OpenUrl -> {
                openUrl(event.url)
                // Finishing closes this screen once the URL has been handed off, so the user does
                // not come back to it.
                finish()
            }
        }
    }

    companion object {
        fun createIntent(context: Context, updateUrl: String) =
            Intent(context, MandatoryUpdateActivity::class.java).also {
                // The URL is attached through MandatoryUpdateViewModel's own helper, so this
                // activity does not need to know which key the view model reads.
                MandatoryUpdateViewModel.putUpdateUrl(it, updateUrl)
            }
    }
}
