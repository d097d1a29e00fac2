/*
 * Shows the promo step of registration as Compose content and routes its navigation effects. Two
 * injected factories feed lazy view models built through secondStageViewModels. The promo view
 * model drives the composable and supplies the view effects, while the register view model goes to
 * the base class through createViewModel. Injection must finish before either lazy view model is
 * first read.
 */
package com.jaldavex.feature.register.ui.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.secondStageViewModels
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterPromoFragment : BaseRegisterActivity() {

    companion object

    @Inject lateinit var viewModelFactory: RegisterPromoViewModel.PromoViewModelProvider
    @Inject lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    private val viewModel by secondStageViewModels {
        viewModelFactory.provide()
    }

    // Built with the saved state handle of the owner chosen by the view model type
    private val activityViewModel by secondStageViewModels { handle ->
        activityViewModelFactory.create(handle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both lateinit factories are set before the base class can
        // resolve a lazy view model; reading them earlier would throw.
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
                RegisterPromoComponent(createViewBinder())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewBinder returns the same lazily created instance passed to the composable, so
        // the screen and this observer share one view model.
        with(createViewBinder()) {
            observeViewEffects(this@RegisterPromoFragment) { event ->
                when (event) {
                    is RegisterViewEffect.Navigation -> handleNavigationEffect(event.navigationViewEffect)
                }
            }
        }
    }

    /**
     * Hands the base class the register view model, while the promo screen uses the promo one.
     */
    override fun createViewModel(): RegisterViewModel = activityViewModel

    override fun createViewBinder(): RegisterPromoViewModel = viewModel
}
