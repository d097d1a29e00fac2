/*
 * Drives the birth-date step of registration on top of RegisterBaseFragment. onCreate injects the
 * provider. onViewCreated then builds a view model from the persistence key and the
 * BirthDateFieldView's own view model, and binds it. Each rendered state sets the next button's
 * enabled flag and the error line. Every view lookup goes through requireView, so the overridden
 * hooks only work while the fragment's view exists.
 */
package com.jaldavex.register.ui.birthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterStrings
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.common.RegisterViewModel
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.birthdatefield.BirthDateFieldView
import core.sdk.android.extensions.convertTextWithBoldKeyword
import core.sdk.android.extensions.focusAndShowKeyboard
import core.sdk.android.extensions.setVisibleOrGone
import javax.inject.Inject

class RegisterBirthdateFragment :
    RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    /**
     * Set by RegisterInjector in onCreate; reading this lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: RegisterBirthdateViewModel.BirthdateViewModelProvider

    override fun getContentContainer(): View =
            requireView().findViewById<ConstraintLayout>(RegisterIds.register_birthdate_content_container)

    override fun getNextButtons(): List<RegisterNextButton> =
            listOf(requireView().findViewById(RegisterIds.register_birthdate_next_button))

    override fun getFieldViews(): List<RegisterFieldView> =
            listOf(requireView().findViewById<BirthDateFieldView>(RegisterIds.register_birthdate_field_view))

    override fun renderState(state: PhoneNumberFieldState) {
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_birthdate_next_button)
            .isEnabled = state.isNextButtonEnabled

        // Visibility follows isErrorVisible on its own, separately from whether a message resource
        // is present.
        requireView()
            .findViewById<TextView>(RegisterIds.register_birthdate_error)
            .setVisibleOrGone(state.isErrorVisible)

        // The text is replaced only when a resource id is given; with null the error view keeps
        // whatever text it showed last.
        state.errorMessageRes?.let { messageRes ->
            requireView()
                .findViewById<TextView>(RegisterIds.register_birthdate_error)
                .text = resources.getString(messageRes).convertTextWithBoldKeyword()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view callback, so the provider is ready by the
        // time onViewCreated reads it.
        RegisterInjector.get(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            LayoutRes.fragment_register_birthdate,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field widget is already inflated here, so its view model can be passed to the
        // provider alongside the base class persistence key.
        bind(viewModelProvider.provide(
                getPersistenceKey(),
                requireView().findViewById<BirthDateFieldView>(RegisterIds.register_birthdate_field_view).getViewModel()
        ))

        requireView().findViewById<TextView>(RegisterIds.register_birthdate_header).text =
                getString(RegisterStrings.register_new_dob_label).convertTextWithBoldKeyword()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this step puts focus and the keyboard back on
        // the date input.
        requireView().findViewById<BirthDateFieldView>(RegisterIds.register_birthdate_field_view).editText.focusAndShowKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
