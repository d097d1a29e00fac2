/*
 * Drives the registration step that asks for a godfather. The layout is inflated in onCreateView,
 * and onViewCreated then builds this step's view model from the shared registerViewModel and the
 * godfather field widget's own view model. Dependencies are injected in onCreate, before any view
 * exists, so viewModelProvider is ready when onViewCreated uses it. View model state arrives in
 * onStateChanged, which sets the next button's enabled and loading flags and fills the error
 * label. The base class gets the field and the button through editTextList,
 * validationFieldRootView and nextButtonList.
 */
package com.jaldavex.register.ui.godfather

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
import com.jaldavex.register.widget.godfatherfield.RegisterGodfatherFieldView
import common.core.ui.utils.ViewUtils
import common.core.ui.utils.fromHtml
import javax.inject.Inject

class RegisterGodfatherFragment : RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    /**
     * Factory for this step's view model; it can only be used after the inject call in onCreate.
     */
    @Inject
    internal lateinit var viewModelProvider: RegisterGodfatherViewModel.Factory

    override val editTextList: List<RegisterFieldView>
        get() = listOf(requireView().findViewById(R.id.register_godfather_field_view))

    override val validationFieldRootView: View
        get() = requireView().findViewById(R.id.register_godfather_content_container)

    override fun onStateChanged(state: PhoneNumberFieldState) {
        // The enabled flag and the loading indicator are both set from each state, so neither one
        // keeps a value from an earlier state.
        requireView().findViewById<RegisterNextButton>(R.id.register_godfather_next_button).isEnabled =
                state.isNextButtonActive
        requireView().findViewById<RegisterNextButton>(R.id.register_godfather_next_button).setLoading(
            state.isLoading
        )
        // The error label is first set from areaCodeServerError. When phoneNumberServerError is
        // also non-null, its text is assigned after this call and replaces that value.
        ViewUtils.setTextOrGone(requireView().findViewById(R.id.register_godfather_error), state.areaCodeServerError)
        // phoneNumberServerError is a string resource id that is formatted with the godfather
        // field's current text, so a placeholder in the message shows what the user typed,
        // rendered as HTML.
        state.phoneNumberServerError?.let {
            requireView().findViewById<TextView>(R.id.register_godfather_error).text = getString(
                it,
                requireView().findViewById<RegisterGodfatherFieldView>(R.id.register_godfather_field_view).editText.text
            ).fromHtml()
        }
    }

    override fun nextButtonList(): List<RegisterNextButton> {
        return listOf(requireView().findViewById(R.id.register_godfather_next_button))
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
        R.layout.fragment_register_godfather,
        container,
        false
    )

    override fun onResume() {
        super.onResume()
        // Calls ViewUtils.showKeyboard on the field's edit text on every resume, not only the
        // first time the screen is shown.
        ViewUtils.showKeyboard(requireView().findViewById<RegisterGodfatherFieldView>(R.id.register_godfather_field_view).editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This happens here rather than in onCreate because the field widget's view model can only
        // be reached once the layout has been inflated.
        viewModel = viewModelProvider.create(
            registerViewModel,
            requireView()
                .findViewById<RegisterGodfatherFieldView>(R.id.register_godfather_field_view)
                .viewModel
        )
        requireView().findViewById<TextView>(R.id.register_godfather_header).text =
            getString(R.string.register_new_lastpage_godfather_label).fromHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
