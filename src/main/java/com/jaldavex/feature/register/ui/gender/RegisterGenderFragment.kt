/*
 * Shows the gender step of registration as Compose content inside TacticsTheme, backed by a
 * screen-level RegisterGenderViewModel that drives the UI and emits effects, and a
 * RegisterViewModel handed to the base class. Injection comes first in onCreate; effects are
 * observed once the view exists and navigation effects go to handleNavigationEffect.
 */
package com.jaldavex.feature.register.ui.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection2.getInjector
import com.jaldavex.architecture.extensions.lazyViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject

class RegisterGenderFragment : BaseRegisterActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterGenderViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: RegisterGenderViewModel by lazyViewModel {
        viewModelFactory.createViewModel()
    }

    private val activityViewModel: RegisterViewModel by lazyViewModel {
        activityViewModelFactory.create(it)
    }

    override fun createViewModel() = activityViewModel

    override fun createViewBinder() = viewModel

    /**
     * Injection runs before super.onCreate so both lateinit factories are set before the base
     * class can reach the lazy view models through its overrides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        setComposeContent {
            TacticsTheme {
                RegisterGenderComponent(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View effects from the screen-level view model are routed through handleUiEvent.
        viewModel.observeViewEffects(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(event: RegisterViewEffect) = when (event) {
        is RegisterViewEffect.Navigation -> handleNavigationEffect(event.navigationViewEffect)
    }

    companion object
}
