/*
 * Drives the registration step that asks for a last name, in the same order as the godfather step:
 * inject in onCreate, inflate in onCreateView, then build the step's view model in onViewCreated.
 * That view model is built from the shared registerViewModel and the text field widget's view
 * model. onStateChanged only sets the next button's enabled flag and fills the error label, and
 * this screen shows no loading indicator. The header text is formatted with the first name already
 * stored in registerViewModel.
 */
package com.jaldavex.register.ui.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.textfield.RegisterTextFieldView
import common.core.ui.utils.ViewUtils
import common.core.ui.utils.fromHtml
import javax.inject.Inject

class RegisterLastnameFragment :
    RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    @Inject
    internal lateinit var viewModelProvider: RegisterLastnameViewModel.Factory

    override fun onStateChanged(state: PhoneNumberFieldState) {
        requireView().findViewById<RegisterNextButton>(R.id.register_lastname_next_button).isEnabled =
            state.isNextButtonActive
        // The areaCodeServerError text is applied first, and a non-null phoneNumberServerError
        // below replaces it.
        ViewUtils.setTextOrGone(requireView().findViewById(R.id.register_lastname_error), state.areaCodeServerError)
        // Unlike the godfather step, this error resource is shown without format arguments.
        state.phoneNumberServerError?.let {
            requireView().findViewById<TextView>(R.id.register_lastname_error).text =
                    resources.getString(it).fromHtml()
        }
    }

    override fun nextButtonList(): List<RegisterNextButton> {
        return listOf(requireView().findViewById(R.id.register_lastname_next_button))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.from(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_register_lastname,
        container,
        false
    )

    override fun onResume() {
        super.onResume()
        ViewUtils.showKeyboard(requireView().findViewById<RegisterTextFieldView>(R.id.register_lastname_field_view).editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is deferred to onViewCreated because the field's view model only exists once the
        // layout has been inflated.
        viewModel =
            viewModelProvider.create(
                registerViewModel,
                requireView()
                    .findViewById<RegisterTextFieldView>(R.id.register_lastname_field_view)
                    .viewModel
            )
        // A null firstname becomes an empty string, so the label is still formatted instead of
        // showing the literal text "null".
        requireView().findViewById<TextView>(R.id.register_lastname_header).text =
            getString(R.string.register_new_name_label, registerViewModel.firstname ?: "").fromHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives the base class the single last-name field, while validationFieldRootView points at the
     * content container around it.
     */
    override val editTextList: List<RegisterFieldView>
        get() = listOf(requireView().findViewById(R.id.register_lastname_field_view))

    override val validationFieldRootView: View
        get() = requireView().findViewById(R.id.register_lastname_content_container)
}
