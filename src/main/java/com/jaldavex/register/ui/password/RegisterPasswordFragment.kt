/*
 * Drives the password step of registration. onCreate injects a view-model factory, and
 * onViewCreated builds a view model from age and the password field's own view model, then passes
 * it to bindViewModel. Each PasswordFieldState given to resetAllViews sets the next button and
 * four rule rows (lowercase, uppercase, digit and length), each with a check icon and a text. The
 * field, content container and next button are looked up in the current view and exposed through
 * getFieldViews, getContentView and getNextButtons.
 */
package com.jaldavex.register.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.passwordfield.PasswordFieldState
import com.jaldavex.register.widget.passwordfield.PasswordFieldView
import javax.inject.Inject
import shared.android.ui.extensions.getDrawableCompat
import shared.android.ui.extensions.showKeyboard
import shared.android.ui.extensions.toStyledText

class RegisterPasswordFragment :
    RegisterBaseFragment<PasswordFieldState, RegisterViewModel, Any>() {

    // Null when the fragment is not attached to a context
    private val checkValidated by lazy {
        // lazy keeps its first result, so if this is first read while no context is attached, the
        // null is cached and the icon stays null for the fragment's lifetime.
        context?.getDrawableCompat(R.drawable.ic_register_password_check_validated)
    }
    private val checkDeactivated by lazy {
        context?.getDrawableCompat(R.drawable.ic_register_password_check_deactivated)
    }

    /**
     * The injector fills this in onCreate, and onViewCreated reads it, so injection must happen
     * before the view is created or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelProvider: RegisterPasswordViewModel.Factory

    /**
     * Every row follows the same rule: its flag picks the icon through getCheckIcon and sets
     * isEnabled on both the icon and the text. For example, a false isDigitValid shows the
     * deactivated icon and disables both digit views. The next button follows only isValid, not
     * the four flags.
     */
    override fun resetAllViews(renderModel: PasswordFieldState) {
        with(requireView()) {
            findViewById<RegisterNextButton>(R.id.register_password_next_button).isEnabled =
                renderModel.isValid
            findViewById<ImageView>(R.id.register_password_lowercase_drawable).apply {
                setImageDrawable(getCheckIcon(renderModel.isLowercaseValid))
                isEnabled = renderModel.isLowercaseValid
            }
            findViewById<TextView>(R.id.register_password_lowercase_error_text).isEnabled =
                renderModel.isLowercaseValid
            findViewById<ImageView>(R.id.register_password_uppercase_drawable).apply {
                setImageDrawable(getCheckIcon(renderModel.isUppercaseValid))
                isEnabled = renderModel.isUppercaseValid
            }
            findViewById<TextView>(R.id.register_password_uppercase_error_text).isEnabled =
                renderModel.isUppercaseValid
            findViewById<ImageView>(R.id.register_password_digit_drawable).apply {
                setImageDrawable(getCheckIcon(renderModel.isDigitValid))
                isEnabled = renderModel.isDigitValid
            }
            findViewById<TextView>(R.id.register_password_digit_error_text).isEnabled =
                renderModel.isDigitValid
            findViewById<ImageView>(R.id.register_password_length_drawable).apply {
                setImageDrawable(getCheckIcon(renderModel.isLengthValid))
                isEnabled = renderModel.isLengthValid
            }
            findViewById<TextView>(R.id.register_password_length_error_text).isEnabled =
                renderModel.isLengthValid
        }
    }

    override fun getFieldViews(): List<RegisterFieldView> {
        return listOf(requireView().findViewById<PasswordFieldView>(R.id.register_password_field_view))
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
        return inflater.inflate(R.layout.fragment_register_password, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first, so the keyboard is asked for again each
        // time the user comes back to this step.
        requireView().findViewById<PasswordFieldView>(R.id.register_password_field_view).editText.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field view's own view model is passed in, so the screen model is built from the same
        // field instance that getFieldViews returns.
        bindViewModel(
            viewModelProvider.create(
                age,
                requireView().findViewById<PasswordFieldView>(R.id.register_password_field_view).viewModel
            )
        )

        requireView().findViewById<TextView>(R.id.register_password_header)
            .text = getString(R.string.register_new_pwd_label).toStyledText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentView(): View =
        requireView().findViewById<ConstraintLayout>(R.id.register_password_content_container)

    override fun getNextButtons(): List<RegisterNextButton> = listOf(
        requireView().findViewById(R.id.register_password_next_button)
    )

    /**
     * For example, true returns checkValidated; either result may be null, as the lazy fields can
     * be.
     */
    private fun getCheckIcon(isValid: Boolean) =
        if (isValid) checkValidated else checkDeactivated
}
