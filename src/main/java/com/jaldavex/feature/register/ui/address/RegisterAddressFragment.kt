/*
 * Builds the address step of registration as a Compose screen driven by an address view model that
 * wraps a separate address-fields view model. Factories are injected in onCreate, and the lazily
 * created view models read them on first use. Navigation effects from the address model are
 * handled once the view exists.
 */
package com.jaldavex.feature.register.ui.address

import address2.AddressFieldsView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.injectLifecycleViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterAddressFragment : BaseRegisterActivity() {

    /**
     * Created lazily from the injected factory, so it must not be read before injection in
     * onCreate.
     */
    private val fieldsViewModel: AddressFieldsView by injectLifecycleViewModel {
        fieldsFragmentViewModelFactory.get()
    }

    @Inject
    lateinit var fieldsFragmentViewModelFactory: AddressFieldsView.AddressFieldsViewApi

    /**
     * Reading this first builds fieldsViewModel, then passes it to the factory, so both share one
     * fields instance.
     */
    private val viewModel: RegisterAddressViewModel by injectLifecycleViewModel {
        viewModelFactory.create(fieldsViewModel)
    }

    @Inject
    lateinit var viewModelFactory: RegisterAddressViewModel.RegisterAddressViewModelFactory

    /**
     * The same address model serves as the view binder and feeds the Compose content.
     */
    override fun createViewBinder() = viewModel

    // REGION Activity

    private val activityViewModel: RegisterViewModel by injectLifecycleViewModel { activityViewModelFactory.create(it) }

    override fun createViewModel(): RegisterViewModel = activityViewModel

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    // END REGION Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy delegates read these lateinit factories, so injecting after any view model
        // access would throw UninitializedPropertyAccessException.
        getInjector().inject(this)

        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        TacticsTheme {
            RegisterAddressComponent(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed against this component's lifecycle and passed to handleUiEvent.
        viewModel.observeViewEffects(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(event: RegisterViewEffect) {
        // Navigation is the only branch, so any effect handled here goes to
        // handleNavigationEffect.
        when (event) {
            is RegisterViewEffect.Navigation -> handleNavigationEffect(event.navigationViewEffect)
        }
    }

    companion object
}
