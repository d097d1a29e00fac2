/*
 * Registration screen that collects a birthdate and is drawn with Compose. Dagger injects two
 * factories, which then back a BirthdateViewModel and a RegisterViewModel obtained through
 * activityViewModelsDeferred. The BirthdateViewModel feeds the RegisterBirthdateComponent UI, and
 * its view effects drive navigation.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.activityViewModelsDeferred
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterBirthdateFragment : BaseRegisterActivity() {
    @Inject
    lateinit var viewModelFactory: BirthdateViewModel.BirthdateViewModelSource

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Reading viewModelFactory before inject(this) has run throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private val birthdateViewModel: BirthdateViewModel by activityViewModelsDeferred {
        viewModelFactory.viewModel
    }

    /**
     * The lambda's argument is passed unchanged to the injected factory's create.
     */
    private val activityViewModel: RegisterViewModel by activityViewModelsDeferred {
        activityViewModelFactory.create(it)
    }

    /**
     * These overrides return the delegated properties, so the base class and this screen see the
     * same instances.
     */
    override fun createViewModel(): RegisterViewModel = activityViewModel

    override fun createViewBinder(): BirthdateViewModel = birthdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factories are set before base-class
        // code that may call createViewModel or createViewBinder.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setComposeContent {
            TacticsTheme {
                RegisterBirthdateComponent(viewModel = createViewBinder())
            }
        }
    }

    /**
     * Effects are observed only once the view exists, with this screen passed as the owner of the
     * observation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen to navigation events
        createViewBinder().observeViewEffects(this) { handleEvent(it) }
    }

    /**
     * Only the Navigation effect is handled; its inner navigationViewEffect is passed to
     * handleNavigationEffect.
     */
    private fun handleEvent(effect: RegisterViewEffect) {
        when (effect) {
            is RegisterViewEffect.Navigation -> handleNavigationEffect(effect.navigationViewEffect)
        }
    }

    companion object
}
