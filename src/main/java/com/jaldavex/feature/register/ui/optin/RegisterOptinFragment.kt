/*
 * Shows the registration opt-in screen as Compose content and turns its view effects into
 * navigation or messages. Dependencies are injected in onCreate, and both view models are built
 * lazily from those injected factories. The optin view model drives the composable and also sends
 * the effects, which are observed once the view exists. Each effect goes to the navigator
 * callbacks, to the shared navigation handler, or to a transient message.
 */
package com.jaldavex.feature.register.ui.optin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelLifecycle
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject
import app.lifecycle.AppLifecycleCallbacks
import app.transientmessage.showInFragmentManager

class RegisterOptinFragment : BaseRegisterActivity() {

    @Inject
    lateinit var viewModelFactory: OptinViewModel.OptinViewModelProvider

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    @Inject
    lateinit var navigator: AppLifecycleCallbacks

    /**
     * Built through the injected factory on first access, so it must not be read before onCreate
     * has run the injection.
     */
    private val optinViewModel by viewModelLifecycle<OptinViewModel> { viewModelFactory.get() }

    /**
     * The factory's create receives whatever viewModelLifecycle passes as it, so this instance
     * depends on that owner.
     */
    private val activityViewModel by viewModelLifecycle<RegisterViewModel> {
        activityViewModelFactory.create(it)
    }

    /**
     * Routes each of the four effect types: two go to the navigator callbacks, Navigate goes to
     * the shared handler, and ShowTransientMessage shows its message.
     */
    private fun onViewEffectReceived(effect: RegisterOptinViewEffect) {
        when (effect) {
            is RegisterOptinViewEffect.OpenTnc -> navigateForward()
            is RegisterOptinViewEffect.OpenPrivacy -> navigateBackward()
            is RegisterOptinViewEffect.Navigate -> handleNavigationEffect(effect.effect)
            is RegisterOptinViewEffect.ShowTransientMessage ->
                showInFragmentManager(
                    effect.message
                )
        }
    }

    private fun navigateForward() {
        navigator.onAppCreated(requireContext())
    }

    private fun navigateBackward() {
        navigator.onAppDestroyed(requireContext())
    }

    override fun createViewModel(): RegisterViewModel = activityViewModel

    override fun createViewBinder(): OptinViewModel = optinViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are assigned before any code
        // in the base class can read them.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        TacticsTheme {
            // The composable gets the optin view model, the same type whose effects onViewCreated
            // observes.
            RegisterOptinComponent(createViewBinder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are observed only after the view exists, using this fragment as the owner.
        createViewBinder().observeViewEffects(this) { onViewEffectReceived(it) }
    }
}
