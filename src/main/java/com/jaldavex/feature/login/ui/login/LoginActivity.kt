/*
 * Hosts the Compose login screen and turns the login view model's effects into navigation.
 * onCreate injects dependencies, attaches the biometric manager, renders loginComponent, hands
 * attaching fingerprint onboarding dialogs the login view model as their listener, and binds
 * footer navigation. Three view models come from ViewModelProvider through saved-state factories
 * seeded with the intent extras, and each is forced into existence at ON_CREATE. Effects from the
 * login view model pass through handleEffect to the navigators or the framework. New intents are
 * passed to the login view model, and the biometric prompt is cleared on destroy.
 */
package com.jaldavex.feature.login.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import contract.LoginScreenContract
import deeplink.DeeplinkNavigator
import app.login.di.requireLoginInjector
import app.dialog.LocalizedActivity
import app.extensions.showInActivity
import footer.FooterNavigator
import javax.inject.Inject
import auth.AuthNavigator
import app.fingerprint.onboarding.FingerprintOnboardingDialogFragment

class LoginActivity :
    LocalizedActivity(),
    LoginScreenContract {

    /**
     * Attached to this activity in onCreate and cleared in onDestroy; handleEffect also uses it to
     * mark enrollment.
     */
    @Inject
    lateinit var biometricManager: BiometricAuthManager

    @Inject
    lateinit var loginNavigator: AuthNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    /**
     * Read only inside the loginViewModel initializer, so injection must happen before the first
     * access of that property.
     */
    @Inject
    lateinit var viewModelFactory: LoginViewModel.LoginViewModelFactory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    // Created lazily from the injected factory; the observer forces creation once the activity is created.
    private val loginViewModel: LoginViewModel by lazy {
        // ViewModelProvider keeps view models in this activity's store, so the factory below runs
        // only when no LoginViewModel is stored yet, and a recreated activity gets the retained
        // one.
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                // The key, class and SavedStateHandle are ignored: the result is whatever
                // viewModelFactory.create() builds, cast unchecked to T.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create() as T
                }
            },
        )[LoginViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${LoginViewModel::class.java}")
        // The initializer runs once per activity instance, so a retained view model is registered
        // again with each new activity's lifecycle and receives its events.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { lazyViewModel ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading value runs the lazy initializer; removing the observer
                        // afterwards keeps this to a single run.
                        lazyViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    // Created lazily from the injected factory; the observer forces creation once the activity is created.
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        // Same provider pattern as loginViewModel; the header is configured with a transparent
        // background and a back icon.
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return logoHeaderViewModelFactory.create(
                        LogoHeaderConfiguration(
                            ToolbarBackgroundStyle.Transparent,
                            ToolbarIcon.SizedIcon.Back(),
                        )
                    ) as T
                }
            },
        )[LogoHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { lazyViewModel ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lazyViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    // Created lazily from the injected factory; the observer forces creation once the activity is created.
    private val footerViewModel: FooterViewModel by lazy {
        // Same provider pattern; the footer view model is later bound to footerNavigator in
        // onCreate.
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return footerViewModelFactory.create() as T
                }
            },
        )[FooterViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}")
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { lazyViewModel ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lazyViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the lazy view models read the injected factories, and
        // loginViewModel is read later in this method.
        requireLoginInjector().inject(this)
        // Both the status and navigation bars use the dark style with scrim colour 0, which is
        // fully transparent. This is applied before super.onCreate.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        super.onCreate(savedInstanceState)
        // Must follow injection, since biometricManager is an injected field.
        biometricManager.attachActivity(this)
        setContent {
            TacticsTheme {
                loginComponent(loginViewModel = loginViewModel)
            }
        }
        // Each time a FingerprintOnboardingDialogFragment attaches, it receives loginViewModel as
        // its listener, so the dialog's callbacks reach the view model. Other fragments are
        // ignored.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is FingerprintOnboardingDialogFragment)
                fragment.setListener(loginViewModel)
        }
        // One-off effects from the view model are delivered to handleEffect with this activity as
        // lifecycle owner.
        loginViewModel.observeViewEffects(this) { handleEffect(it) }
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, while the activity is still being torn down.
        biometricManager.clearPrompt()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity itself is passed as context, together with the newly delivered intent.
        loginViewModel.handlePushIntent(this, intent)
    }

    /**
     * Maps each LoginAction to one navigator call or framework action. For example,
     * GoToForgotPassword passes effect.username on to openForgotPassword.
     * ShowFingerprintEnrollment opens no screen and only calls markEnrolled on the biometric
     * manager. OpenLink parses effect.link into an ACTION_VIEW intent.
     */
    private fun handleEffect(effect: LoginAction) {
        when (effect) {
            is LoginAction.GoToForgotPassword -> loginNavigator.openForgotPassword(
                this,
                effect.username
            )

            is LoginAction.GoToRegister -> loginNavigator.openRegister(this)
            is LoginAction.GoToDigest -> loginNavigator.openDigestLogin(this)
            is LoginAction.ShowFingerprintOnboarding -> FingerprintOnboardingDialogFragment.newInstance()
                .showInActivity(
                    this,
                    "FingerprintOnboardingDialogFragment"
                )

            is LoginAction.ShowFingerprintEnrollment -> biometricManager.markEnrolled()
            is LoginAction.DispatchDeeplink -> deeplinkNavigator.handleDeeplink(
                this,
                effect.deeplink
            )

            is LoginAction.Close -> finish()
            is LoginAction.OpenLink -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(effect.link)
                ).apply {
                    // Starts the link handler in a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // If a LoginActivity is already in the task, the activities above it are removed
                // when this intent is started.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
