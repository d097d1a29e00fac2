/*
 * Hosts the phone-number registration screen. Dependencies are injected in onCreate, and the
 * presenter and the shared RegisterViewModel are then built lazily from the injected factories.
 * The Compose content renders RegisterPhoneNumberComponent with the presenter. Once the view
 * exists, presenter view effects are observed and Navigation effects are routed to
 * handleNavigationEffect.
 */
package com.jaldavex.feature.register.ui.phonenumber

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

class RegisterPhoneNumberFragment : BaseRegisterActivity() {

    lateinit var viewModelFactory: RegisterPhoneNumberPresenter.Dependencies
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Creation is deferred until first access, which must come after injection; otherwise reading
     * the lateinit viewModelFactory throws.
     */
    private val viewModelLazy = lazyViewModel {
        viewModelFactory.createViewModel()
    }

    override fun createViewBinder(): RegisterPhoneNumberPresenter = viewModelLazy.value

    private val activityViewModelLazy = lazyViewModel {
        activityViewModelFactory.create(it)
    }

    override fun createViewModel(): RegisterViewModel = activityViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so both lateinit factories are set before any lazy
        // view model is resolved, including lookups made by the superclass.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = setComposeContent {
        TacticsTheme {
            RegisterPhoneNumberComponent(viewModel = createViewBinder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts only after the view exists, with this as owner.
        createViewBinder().observeViewEffects(this) { uiEvent: RegisterViewEffect ->
            when (uiEvent) {
                is RegisterViewEffect.Navigation -> {
                    handleNavigationEffect(uiEvent.navigationViewEffect)
                }
            }
        }
    }
}
