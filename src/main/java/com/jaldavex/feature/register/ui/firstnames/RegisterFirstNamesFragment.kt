/*
 * Shows the first-names registration step as Compose content and routes its view effects.
 * Injection fills two factories, which build the FirstNamesPresenter and RegisterViewModel lazily
 * on first access. The presenter drives the Compose component and serves as the base class's view
 * binder, while the RegisterViewModel serves as its view model.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.lazyViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterFirstNamesFragment : BaseRegisterActivity() {
    @Inject
    lateinit var viewModelFactory: FirstNamesPresenter.FirstNamesView

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    private val viewModel: FirstNamesPresenter
            by lazyViewModel { viewModelFactory.create() }

    private val activityViewModel: RegisterViewModel
            by lazyViewModel { activityViewModelFactory.create(it) }

    override fun createViewModel() = activityViewModel

    override fun createViewBinder() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit factories are set before the base
        // class can read either lazy view model.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setComposeContent {
        TacticsTheme {
            RegisterFirstNamesComponent(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects from the presenter, not the RegisterViewModel, are observed here once the view
        // exists.
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    /**
     * Navigation is the only effect case handled, and it is delegated to handleNavigationEffect.
     */
    private fun handleEvent(it: RegisterViewEffect) {
        when (it) {
            is RegisterViewEffect.Navigation -> handleNavigationEffect(it.navigationViewEffect)
        }
    }

    companion object
}
