/*
 * Runs the address step of registration. It inflates the address layout and hands the three field
 * views' view models to an injected provider, which builds the screen's view model. renderState
 * then updates the error texts and the next button from each AddressState. Injection happens in
 * onCreate so that the provider exists by onViewCreated, where the field views it needs are first
 * available.
 */
package com.jaldavex.register.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterStrings
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.ui.address.provider.AddressViewModelProvider
import com.jaldavex.register.viewmodel.RegisterViewModel
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.sdk.extension.showIfNotNull
import com.jaldavex.sdk.extension.showKeyboard
import com.jaldavex.sdk.extension.toHtml
import kotlinx.android.synthetic.main.fragment_register_address.*
import javax.inject.Inject

class RegisterAddressFragment : RegisterBaseFragment<AddressState, RegisterViewModel, Any>()
{
    @Inject
    lateinit var viewModelProvider: AddressViewModelProvider

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Sets viewModelProvider; if this does not run before onViewCreated, reading the lateinit
        // field there throws.
        RegisterInjector.component(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutRes.fragment_register_address, container, false)

    override fun getContentContainer(): View = register_address_content_container

    override fun getNextButtons(): List<RegisterNextButton?> = listOf(register_screen_address_next_button)

    override fun onResume()
    {
        super.onResume()
        // Focuses the street field and raises the keyboard on every resume, not only the first
        // time the screen appears.
        register_address_field_view.apply {
            editText.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The created view model receives each field view's own view model, and attachViewModel
        // binds the result to this fragment.
        viewModelProvider.create(
            handle = handle(),
            addressField = register_address_field_view.getViewModel(),
            additionalAddressField = register_additional_address_field_view.getViewModel(),
            townField = register_town_field_view.getViewModel()
        ).also(::attachViewModel)
        // The label resource is parsed as HTML, so any markup in it is shown formatted.
        val headerTag = getString(RegisterStrings.register_new_address_label2)
        register_address_header.text = headerTag.toHtml()
    }

    override fun createFieldViews(): List<RegisterFieldView?> = listOf(
        register_address_field_view,
        register_additional_address_field_view,
        register_town_field_view
    )

    override fun renderState(state: AddressState)
    {
        // Visibility follows error, but the text comes only from errorRes, so an error with a null
        // errorRes keeps the previous text.
        register_address_error.let { errorTextView ->
            errorTextView.showIfNotNull(state.address.error)
            state.address.errorRes?.also { errorRessourceId ->
                errorTextView.text = resources.getString(errorRessourceId).toHtml()
            }
        }

        // The second address line follows the same pattern; the town field has no error view on
        // this screen.
        register_additional_address_error.let { errorTextView ->
            errorTextView.showIfNotNull(state.additionalAddress.error)
            state.additionalAddress.errorRes?.also { errorRessourceId ->
                errorTextView.text = resources.getString(errorRessourceId).toHtml()
            }
        }

        // The view model alone decides when the step may advance, through isNextEnabled.
        register_screen_address_next_button.isEnabled = state.isNextEnabled
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
