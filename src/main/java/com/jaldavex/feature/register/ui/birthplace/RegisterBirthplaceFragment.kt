/*
 * Shows the birthplace registration step as a Compose screen and wires up three view models for
 * it. Injection in onCreate sets the factories, which the lazily created view models then use. The
 * birthplace view model is built from the fields view model, so resolving it resolves that one
 * first. Once the view exists, navigation effects from the screen's view model go to
 * handleNavigationEffect. The base class gets the register and birthplace view models through two
 * overrides.
 */
package com.jaldavex.feature.register.ui.birthplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModelsUntil
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector

class RegisterBirthplaceFragment : BaseRegisterActivity() {

    /**
     * Set by the injector; reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fieldsViewModelFactory: BirthplaceViewModel.Factory

    private val fieldsViewModel by savedStateViewModelsUntil<BirthplaceViewModel>(savedStateFactory = { _, _ ->
        fieldsViewModelFactory.get()
    })

    lateinit var viewModelFactory: RegisterBirthplaceViewModel.RegisterBirthplaceViewModelAssistedFactory

    private val viewModel: RegisterBirthplaceViewModel by savedStateViewModelsUntil<RegisterBirthplaceViewModel>(savedStateFactory = { _, _ ->
        viewModelFactory.create(fieldsViewModel)
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factories are already set if
        // anything from there on resolves a view model.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setComposeContent {
            TacticsTheme {
                RegisterBirthplaceComponent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is the only effect type this handler acts on.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                is RegisterViewEffect.Navigation -> handleNavigationEffect(effect.navigationViewEffect)
            }
        }
    }

    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Unlike the other two factories, this one is passed the saved-state handle.
     */
    private val activityViewModel: RegisterViewModel by savedStateViewModelsUntil<RegisterViewModel>(savedStateFactory = { handle, _ ->
        activityViewModelFactory.create(handle)
    })

    override fun createViewModel(): RegisterViewModel = activityViewModel

    override fun createViewBinder(): RegisterBirthplaceViewModel = viewModel

    companion object

}
