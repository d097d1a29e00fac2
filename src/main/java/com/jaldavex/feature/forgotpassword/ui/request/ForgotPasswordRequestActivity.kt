/*
 * Hosts the forgot-password request screen. onCreate injects the two factories, shows the Compose
 * component backed by the request view model, and finishes the activity when that view model emits
 * its empty event. Both view models are built lazily through saved-state factories seeded with the
 * intent extras. A one-shot ON_CREATE observer also forces each of them, so each exists even if
 * nothing else reads it.
 */
package com.jaldavex.feature.forgotpassword.ui.request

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
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.ToolbarIcon
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.forgotpassword.di.getForgotPasswordInjector
import app.extensions.toBundle
import javax.inject.Inject
import app.dialog.LocalizedActivity

class ForgotPasswordRequestActivity : LocalizedActivity() {

    // Built from the saved state; forced once the activity reaches ON_CREATE.
    private val viewModel: ForgotPasswordRequestViewModel by lazy {
        // Seeds the SavedStateHandle with the intent extras as defaults, so the argument put in by
        // createIntent reaches the view model.
        val factory = object : AbstractSavedStateViewModelFactory(this@ForgotPasswordRequestActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(handle) as T
            }
        }
        // ViewModelProvider returns the instance already stored for this class when there is one,
        // so the factory runs only on first creation.
        val createdViewModel = checkNotNull(ViewModelProvider(this, factory)[ForgotPasswordRequestViewModel::class.java]) {
            "The ViewModel cannot be provided: ${ForgotPasswordRequestViewModel::class.java}"
        }
        // Only view models of this type are registered as lifecycle observers of the activity.
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel)
        }
        createdViewModel
    }.also { lazyViewModel ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value forces the lazy initializer, and removing the observer right
                    // after keeps this to a single run.
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    // Only created on ON_CREATE; not read directly here.
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        // Same pattern as above, but this factory ignores the handle and builds the header with a
        // sized back icon as its left button.
        val factory = object : AbstractSavedStateViewModelFactory(this@ForgotPasswordRequestActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return logoHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(leftButton = ToolbarIcon.SizedIcon.Back())
                ) as T
            }
        }
        val createdViewModel = checkNotNull(ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]) {
            "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"
        }
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel)
        }
        createdViewModel
    }.also { lazyViewModel ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var viewModelFactory: ForgotPasswordRequestViewModel.ViewModelCreator

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, because its lazy factory reads the lateinit
        // viewModelFactory and would throw UninitializedPropertyAccessException while it is unset.
        getForgotPasswordInjector().inject(this)
        setContent {
            TacticsTheme {
                ForgotPasswordRequestComponent(
                    viewModel = viewModel,
                )
            }
        }
        // Reading viewModel here, after injection, creates it if it does not exist yet, and its
        // effects are routed to onViewEffect.
        viewModel.observeViewEffects(
            this,
            onEffectSent = ::onViewEffect
        )
    }

    private fun onViewEffect(viewEffect: RequestEvent) {
        when (viewEffect) {
            // The empty request event closes the screen.
            RequestEvent.Empty.INSTANCE -> finish()
        }
    }

    companion object {

        fun createIntent(context: Context, phoneNumber: String? = null): Intent =
            Intent(context, ForgotPasswordRequestActivity::class.java).apply {
                // With a null phone number no extras are added, so the factories get no defaults.
                // Otherwise the value goes to buildArguments as its mail argument.
                phoneNumber?.let {
                    putExtras(
                        ForgotPasswordRequestViewModel.buildArguments(mail = it)
                            .toBundle()
                    )
                }
            }
    }
}
