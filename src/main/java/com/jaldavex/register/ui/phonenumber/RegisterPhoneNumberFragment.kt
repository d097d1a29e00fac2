/*
 * Drives the phone number step of registration in the same pattern: injection in onCreate, then a
 * view model built in onViewCreated from age and the phone field's own view model. Each
 * PhoneNumberFieldState is rendered by resetAllViews onto the next button and one error text.
 */
package com.jaldavex.register.ui.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.phonenumber.PhoneNumberFieldView
import javax.inject.Inject
import shared.android.ui.extensions.isVisible
import shared.android.ui.extensions.showKeyboard
import shared.android.ui.extensions.toStyledText

class RegisterPhoneNumberFragment :
    RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    /**
     * Injected in onCreate before onViewCreated reads it; an earlier lateinit access would throw.
     */
    @Inject
    lateinit var viewModelProvider: RegisterPhoneNumberViewModel.Factory

    /**
     * The error's visibility and its text are set separately: visibility always follows
     * isErrorVisible, but the text changes only when errorRes is non-null.
     */
    override fun resetAllViews(renderModel: PhoneNumberFieldState) {
        with(requireView()) {
            findViewById<RegisterNextButton>(R.id.register_phone_number_next_button).isEnabled =
                renderModel.isNextEnabled
            findViewById<TextView>(R.id.register_phone_number_error).apply {
                isVisible = renderModel.isErrorVisible
            }
        }
        // When errorRes is null the previous text is left in place. A state with isErrorVisible
        // true and errorRes null therefore shows whatever error was set last, or the layout's text
        // if none was set.
        renderModel.errorRes?.let {
            requireView().findViewById<TextView>(R.id.register_phone_number_error)
                .text = resources.getString(it).toStyledText()
        }
    }

    override fun getFieldViews(): List<RegisterFieldView> {
        return listOf(
            requireView().findViewById<PhoneNumberFieldView>(R.id.register_phone_number_field_view)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.getComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_phone_number, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This is repeated on every resume, so the keyboard is asked for again whenever the user
        // returns to this step.
        requireView()
            .findViewById<PhoneNumberFieldView>(R.id.register_phone_number_field_view)
            .editText
            .showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This passes the view model of the same field instance that getFieldViews returns, which
        // ties the screen model to that field.
        bindViewModel(
            viewModelProvider.create(
                age,
                requireView()
                    .findViewById<PhoneNumberFieldView>(R.id.register_phone_number_field_view)
                    .viewModel
            )
        )

        requireView().findViewById<TextView>(R.id.register_phone_number_header)
            .text = getString(R.string.register_new_phone_label).toStyledText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentView(): View =
        requireView().findViewById<ConstraintLayout>(R.id.register_phone_number_content_container)

    override fun getNextButtons(): List<RegisterNextButton> = listOf(
        requireView().findViewById(R.id.register_phone_number_next_button)
    )
}
