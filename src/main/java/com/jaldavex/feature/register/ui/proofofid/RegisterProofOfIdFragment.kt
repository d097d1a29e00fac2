/*
 * Hosts the proof-of-ID registration screen: it builds the screen's view model and the register
 * view model from injected factories, renders RegisterProofOfIdComponent inside TacticsTheme, and
 * routes NavigationEvent effects to the shared navigation handler. A document capture launcher
 * wraps the screen's view model and starts observing its effects once the view exists. Injection
 * must come before any view model is read.
 */
package com.jaldavex.feature.register.ui.proofofid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.documents.capture.DocumentCaptureLauncher
import app.injection2.getInjector
import javax.inject.Inject
import app.register.NavigationEvent

class RegisterProofOfIdFragment : BaseRegisterActivity() {

    @Inject
    lateinit var viewModelFactory: ProofOfIdViewModel.ProofOfIdViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    private val proofOfIdViewModel by viewModel { handle -> viewModelFactory.create(handle) }

    private val registerViewModel by viewModel { handle -> activityViewModelFactory.create(handle) }

    /**
     * Lazy, so the view model it wraps is first read in onViewCreated, after injection has set the
     * factories.
     */
    private val documentCaptureLauncher by lazy {
        DocumentCaptureLauncher(this, createViewBinder(), createViewBinder())
    }

    override fun createViewModel(): RegisterViewModel {
        return registerViewModel
    }

    override fun createViewBinder(): ProofOfIdViewModel {
        return proofOfIdViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factories are set before any view model
        // delegate can read them, since reading them earlier throws
        // UninitializedPropertyAccessException.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setComposeContent {
            TacticsTheme {
                RegisterProofOfIdComponent(viewModel = createViewBinder())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only NavigationEvent is handled, and any other effect falls through the when and is
        // ignored.
        createViewBinder().observeViewEffects(this) { effect ->
            when (effect) {
                is NavigationEvent -> handleNavigationEffect(effect.destination)
            }
        }
        documentCaptureLauncher.observeEffects()
    }

    companion object
}
