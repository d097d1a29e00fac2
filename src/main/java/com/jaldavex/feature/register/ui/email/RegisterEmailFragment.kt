/*
 * Shows the email step of registration as Compose content and passes navigation effects from its
 * view model to the shared navigation handler. Dagger injects two factories in onCreate. The email
 * view model and a RegisterViewModel built with a saved state handle are then created lazily from
 * those factories and handed to the base class through createViewModel and createViewBinder.
 */
package com.jaldavex.feature.register.ui.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterEmailFragment : BaseRegisterActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterEmailViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factories are set before the base
        // class or the lazy delegates can read them.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        TacticsTheme {
            RegisterEmailComponent(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with this fragment as owner, and Navigation is the only case
        // handled here.
        viewModel.observeViewEffects(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> {
                    handleNavigationEffect(it.navigationViewEffect)
                }
            }
        }
    }

    private val viewModel: RegisterEmailViewModel by savedStateViewModel { viewModelFactory.get() }

    private val activityViewModel: RegisterViewModel by savedStateViewModel { savedStateHandle ->
        activityViewModelFactory.create(handle = savedStateHandle)
    }

    override fun createViewModel(): RegisterViewModel = activityViewModel

    override fun createViewBinder(): RegisterEmailViewModel = viewModel

    companion object
}
