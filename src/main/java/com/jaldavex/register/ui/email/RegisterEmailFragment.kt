/*
 * Shows the email step of registration: one text field and a next button. renderState updates only
 * the button's enabled flag. After the provider is injected in onCreate, onViewCreated binds a
 * view model built from the persistence key and the text field's own view model, then sets the
 * header. On every resume, focus and the keyboard return to the email input.
 */
package com.jaldavex.register.ui.email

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
import com.jaldavex.register.widget.textfield.RegisterTextFieldView
import core.sdk.android.extensions.convertTextWithBoldKeyword
import core.sdk.android.extensions.focusAndShowKeyboard
import javax.inject.Inject

class RegisterEmailFragment :
    RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    @Inject
    lateinit var viewModelProvider: RegisterEmailViewModel.EmailViewModelProvider

    override fun getContentContainer(): View =
        requireView().findViewById<ConstraintLayout>(RegisterIds.register_email_content_container)

    override fun getNextButtons(): List<RegisterNextButton> =
        listOf(requireView().findViewById(RegisterIds.register_email_next_button))

    override fun getFieldViews(): List<RegisterFieldView> =
        listOf(requireView().findViewById<RegisterTextFieldView>(RegisterIds.register_email_field_view))

    /**
     * Only isNextButtonEnabled is read; this fragment renders no error view.
     */
    override fun renderState(state: PhoneNumberFieldState) {
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_email_next_button)
            .isEnabled = state.isNextButtonEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before onViewCreated, which reads the lateinit provider.
        RegisterInjector.get(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(
            LayoutRes.fragment_register_email,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the text field exists and can supply its view model to the
        // provider.
        bind(viewModelProvider.provide(
                getPersistenceKey(),
            requireView().findViewById<RegisterTextFieldView>(RegisterIds.register_email_field_view).getViewModel()
        ))

        requireView().findViewById<TextView>(RegisterIds.register_email_header).text =
            getString(RegisterStrings.register_new_email_label).convertTextWithBoldKeyword()
    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume rather than once in onViewCreated, so returning to this step
        // restores the keyboard.
        requireView().findViewById<RegisterTextFieldView>(RegisterIds.register_email_field_view).editText.focusAndShowKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
