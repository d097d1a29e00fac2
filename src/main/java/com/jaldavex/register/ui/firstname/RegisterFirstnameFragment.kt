/*
 * Runs a registration step built around one text field. Dependencies are injected in onCreate.
 * After the layout is inflated, onViewCreated builds a presenter from the injected factory, using
 * the shared view model and the field's own view model, and binds it. The presenter's state comes
 * back through renderState, which sets whether the next button is enabled and what error text is
 * shown. The field and the next button are also handed to the base class through getFieldViews and
 * getNextButtons.
 */
package com.jaldavex.register.ui.firstname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.textfield.RegisterTextFieldView
import common.core.sdk.extensions.TextFormatting
import common.core.sdk.extensions.ViewUtils
import javax.inject.Inject

class RegisterFirstnameFragment :
    RegisterBaseFragment<PhoneNumberFieldState, RegisterViewModel, Any>() {

    @Inject
    lateinit var viewModelProvider: RegisterFirstnamePresenter.ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated reads viewModelProvider; reading that lateinit
        // field before injection would throw.
        RegisterInjector.from(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's returned view is attached to the container
        // by the fragment machinery, not here.
        return inflater.inflate(LayoutRes.fragment_register_firstname, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the keyboard reopens on the field each time the screen
        // comes back to the foreground.
        ViewUtils.showKeyboard(
            requireView().findViewById<RegisterTextFieldView>(RegisterIds.register_firstname_field_view).editText
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is built here rather than in onCreate because it needs the text field's
        // view model, which exists only after inflation. Each time the view is recreated, a new
        // presenter is built.
        bindPresenter(
            viewModelProvider.create(
                viewModel,
                requireView()
                    .findViewById<RegisterTextFieldView>(RegisterIds.register_firstname_field_view)
                    .viewModel
            )
        )
    }

    override fun getContentView(): View {
        return requireView().findViewById<ConstraintLayout>(RegisterIds.register_firstname_content_container)
    }

    override fun renderState(viewState: PhoneNumberFieldState) {
        requireView().findViewById<RegisterNextButton>(RegisterIds.register_firstname_next_button).isEnabled = viewState.nextEnabled
        // The plain error text is applied first, so a state with no error resource id shows only
        // this text.
        ViewUtils.setText(requireView().findViewById(RegisterIds.register_firstname_error), viewState.errorText)
        // When a resource id is present, its formatted string replaces the text set just above.
        // For example, a state with both values set ends up showing the resource string.
        viewState.errorResId?.let {
            requireView().findViewById<TextView>(RegisterIds.register_firstname_error).text =
                TextFormatting.format(resources.getString(it))
        }
    }

    /**
     * Gives the base class a one-element list holding this screen's next button.
     */
    override fun getNextButtons(): List<RegisterNextButton> = listOf(
        requireView().findViewById(
            RegisterIds.register_firstname_next_button
        )
    )

    override fun getFieldViews(): List<RegisterFieldView> = listOf(
        requireView().findViewById<RegisterTextFieldView>(RegisterIds.register_firstname_field_view)
    )
}
