/*
 * Shows a register screen built with Compose and routes its navigation effects. onCreate first
 * injects two factories. Those factories then lazily build a screen view model and a
 * RegisterViewModel, which the base class reaches through createViewBinder and createViewModel.
 * The factories must be injected before either view model is first read.
 */
package com.jaldavex.feature.register.ui.godfather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterGodfatherFragment : BaseRegisterActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterGodfatherViewModel.Factory

    /**
     * The delegate runs this lambda only on first access. Reading viewModelFactory before
     * injection throws, because it is an unset lateinit.
     */
    private val viewModel: RegisterGodfatherViewModel by viewModel {
        viewModelFactory.createViewModel()
    }

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * The factory receives the handle that the viewModel delegate passes in, rather than building
     * the view model without it.
     */
    private val activityViewModel: RegisterViewModel by viewModel { handle ->
        activityViewModelFactory.create(handle)
    }

    override fun createViewModel(): RegisterViewModel {
        return activityViewModel
    }

    override fun createViewBinder(): RegisterGodfatherViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit factories are set before the base
        // class can ask for a view model.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setComposeContent {
            TacticsTheme {
                // The component gets the same lazily built instance through createViewBinder.
                RegisterGodfatherComponent(
                    viewModel = createViewBinder(),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with this fragment as owner, and only Navigation effects are
        // handled here.
        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is RegisterViewEffect.Navigation -> handleNavigationEffect(viewEffect.navigationViewEffect)
            }
        }
    }

    companion object
}
