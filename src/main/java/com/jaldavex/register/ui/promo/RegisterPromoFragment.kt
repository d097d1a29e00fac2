/*
 * Drives the promo step of registration. It inflates the promo layout and builds a screen view
 * model from the parent view model plus the promo field's own view model. That view model is
 * handed to bindViewModel. Each PhoneNumberFieldState passed to renderState sets the next button's
 * enabled and loading flags and the error line. Views are looked up with findViewById on every
 * call, so any method that reads them must run between onViewCreated and onDestroyView.
 */
package com.jaldavex.register.ui.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.viewmodel.RegisterViewModel
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.promofield.RegisterPromoFieldView
import core.android.ui.extensions.asHtml
import core.android.ui.extensions.showIf
import core.android.ui.extensions.showKeyboard
import javax.inject.Inject

class RegisterPromoFragment : RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    @Inject
    lateinit var viewModelProvider: RegisterPromoViewModel.Provider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate so viewModelProvider is set before onViewCreated asks it
        // for a view model.
        RegisterInjector
            .of(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_promo, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this step puts the keyboard back on the
        // promo field.
        requireView()
            .findViewById<RegisterPromoFieldView>(R.id.register_promo_field_view)
            .getEditText()
            .showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads the field view's viewModel, so it needs the inflated layout and cannot move
        // into onCreate.
        bindViewModel(
            viewModelProvider.get(
                getParentViewModel(),
                requireView().findViewById<RegisterPromoFieldView>(R.id.register_promo_field_view).viewModel
            )
        )

        requireView().findViewById<TextView>(R.id.register_promo_header).text =
            getString(R.string.register_new_lastpage_promo_label).asHtml()
    }

    override fun getContentContainer(): View =
        requireView().findViewById<ConstraintLayout>(R.id.register_promo_content_container)

    override fun renderState(state: PhoneNumberFieldState) {
        requireView().findViewById<RegisterNextButton>(R.id.register_promo_next_button).isEnabled =
                state.isEnabled
        requireView().findViewById<RegisterNextButton>(R.id.register_promo_next_button).apply {
            loading = state.isLoading
        }
        requireView().findViewById<TextView>(R.id.register_promo_error).showIf(state.error)
        // When errorMessageRes is null, the last message text stays in place and only its
        // visibility follows state.error.
        state.errorMessageRes?.let { errorMessageRes ->
            requireView().findViewById<TextView>(R.id.register_promo_error).text =
                getString(errorMessageRes).asHtml()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The promo field is the only field view this step reports, and the next button below is the
     * only button.
     */
    override fun getFieldViews(): List<RegisterFieldView> = listOf(
        requireView().findViewById<RegisterPromoFieldView>(R.id.register_promo_field_view)
    )

    override fun getNextButtons(): List<RegisterNextButton> = listOf(
        requireView().findViewById(R.id.register_promo_next_button)
    )
}
