/*
 * Shows the closing screen of an exclusion flow. createIntent packs the exclusion type and
 * reactivation date into the intent extras, and a saved-state factory hands those extras to
 * TemporaryExclusionViewModel through a SavedStateHandle. onCreate injects dependencies, sets the
 * secure window flag and renders ExclusionEndOfFlowComponent. It then turns view effects into
 * finishing the screen or opening GarriRio.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.di.getAccountInjector
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import app.format.SecureWindowApplier
import account.MyAccountNavigator
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import exclusion.model.ExclusionType
import androidx.activity.compose.setContent
import javax.inject.Inject

class ExclusionEndOfFlowActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory

    @Inject
    lateinit var navigator: MyAccountNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    private val viewModel by lazy {
        // Passing intent.extras as default arguments puts the createArguments values into the
        // SavedStateHandle the injected factory receives.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The requested modelClass is ignored, so this cast holds only because the
                // provider asks for TemporaryExclusionViewModel.
                return viewModelFactory.create(handle) as T
            }
        }
        checkNotNull(ViewModelProvider(this, factory).get(TemporaryExclusionViewModel::class.java)) {
            "The ViewModel cannot be provided: ${TemporaryExclusionViewModel::class.java}"
        }
            .also {
                // This runs once, because the lazy block does, so a lifecycle-bound ViewModel is
                // registered as an observer of this activity only once.
                if (it is LifecycleBoundViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val injector = getAccountInjector()
        // Injection must come before the first read of viewModel, since the lazy factory uses the
        // lateinit viewModelFactory.
        injector.inject(this)
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                ExclusionEndOfFlowComponent(viewModel)
            }
        }
        // Effects are collected with this activity as owner. ClosePage finishes the screen and
        // GoToGarriRio leaves navigation to the injected navigator.
        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is ExclusionPageAction.ClosePage -> finish()
                is ExclusionPageAction.GoToGarriRio -> navigator.openGarriRio(this)
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            exclusionType: ExclusionType,
            reactivationDate: String
        ) = Intent(context, ExclusionEndOfFlowActivity::class.java).apply {
            val arguments = TemporaryExclusionViewModel.createArguments(
                exclusionType,
                reactivationDate
            ).toBundle()
            putExtras(arguments)
        }
    }

    init {
        // Creates viewModel as soon as the activity reaches ON_CREATE, earlier than a usual ViewModel.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                // If viewModel was already created during onCreate, reading it here does nothing.
                // The observer then removes itself so it acts only once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
