/*
 * Hosts the reset-password confirmation screen. The token and username packed by createIntent
 * travel as intent extras into the SavedStateHandle of ResetPasswordViewModel. That view model
 * drives the Compose content and emits view effects that either close the screen or open login.
 * Injected factories build both view models lazily, and lifecycle observers force their creation
 * so that lifecycle-aware ones get bound.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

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
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.extensions.toBundle
import app.forgotpassword.di.getForgotPasswordInjector
import javax.inject.Inject
import app.dialog.LocalizedActivity
import login.LoginNavigator

class ForgotPasswordConfirmActivity : LocalizedActivity() {

    @Inject
    lateinit var navigator: LoginNavigator

    /**
     * Receives the SavedStateHandle built from the intent extras. It must be injected before
     * viewModel is first read, or the lazy block throws on the uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    /**
     * ViewModelProvider keeps the instance in the activity's store, so the factory runs only when
     * no LogoHeaderViewModel is stored yet. The same instance comes back after a configuration
     * change.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        // intent.extras seed the SavedStateHandle defaults. This factory ignores the handle and
        // always uses the default LogoHeaderConfiguration.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                logoHeaderViewModelFactory.create(LogoHeaderConfiguration()) as T
        }
        val createdViewModel = ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        // lifecycle-aware view models follow the activity's lifecycle
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            // LifecycleRegistry brings a newly added observer up to the current state, so the view
            // model still receives ON_CREATE even when it is bound after creation.
            lifecycle.addObserver(createdViewModel)
        }
        createdViewModel
    }

    /**
     * Follows the same pattern as logoHeaderViewModel, but here the handle is passed on, so the
     * token and username from createIntent reach the view model.
     */
    private val viewModel: ResetPasswordViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.createViewModel(handle) as T
        }
        val createdViewModel = ViewModelProvider(this, factory)[ResetPasswordViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ResetPasswordViewModel::class.java}")
        // lifecycle-aware view models follow the activity's lifecycle
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel)
        }
        createdViewModel
    }

    /**
     * Each observer touches one lazy view model at ON_CREATE so that it is created and bound even
     * if nothing else reads it. It then removes itself, so the access happens only once.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel // needed for lifecycle binding
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel // needed for lifecycle binding
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any read of viewModel or logoHeaderViewModel, because their
        // lazy blocks use the injected factories. observeViewEffects below reads viewModel
        // directly.
        getForgotPasswordInjector().inject(this)

        setContent {
            TacticsTheme {
                ForgotPasswordConfirmComponent(viewModel)
            }
        }

        // Close only finishes, while GoToLogin opens login first and then finishes this screen.
        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is ConfirmationEvent.Close -> finish()
                is ConfirmationEvent.GoToLogin -> navigateAway()
            }
        }
    }

    private fun navigateAway() {
        navigator.openLogin(this)
        finish()
    }

    /**
     * Notifies the view model before the default back handling, which finishes the activity.
     */
    override fun onBackPressed() {
        viewModel.navigateToLogin()
        super.onBackPressed()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, token: String, username: String): Intent =
            Intent(context, ForgotPasswordConfirmActivity::class.java).apply {
                // The args from buildArgs become the extras that seed the SavedStateHandle handed
                // to ResetPasswordViewModel.
                putExtras(ResetPasswordViewModel.buildArgs(token, username).toBundle())
            }
    }
}
