/*
 * Shows the postal proof-of-address registration step as a Compose component inside TacticsTheme.
 * Injected factories back saved-state delegates for the shared RegisterViewModel and the screen's
 * PostalProofOfAddressViewModel. Injection must run first in onCreate; the view then renders the
 * postal view model and forwards its navigation effects to handleNavigationEffect.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection2.getInjector
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject

class RegisterProofOfAddressPostalFragment : BaseRegisterActivity() {

    /**
     * Set by getInjector().inject in onCreate; since it is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: PostalProofOfAddressViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    // Scoped to the activity or the fragment depending on the view model type
    private val viewModelDelegate = savedStateViewModel({ viewModelFactory.create() })

    private val activityViewModelDelegate = savedStateViewModel({ activityViewModelFactory.create(it) })

    override fun createViewModel(): RegisterViewModel = activityViewModelDelegate.value

    override fun createViewBinder(): PostalProofOfAddressViewModel = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both factories are set before base setup can ask for
        // either view model.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        TacticsTheme {
            // Reads the same delegate that onViewCreated observes for effects.
            RegisterProofOfAddressPostalComponent(createViewBinder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when handles only PostalEffect.NavigationEffect.
        createViewBinder().observeViewEffects(this) { effect ->
            when (effect) {
                is PostalEffect.NavigationEffect -> handleNavigationEffect(effect.navigationEffect)
            }
        }
    }

    companion object
}
