/*
 * Provides a password input field that checks each edit against a set of password rules. After the
 * first edit, each change goes through PasswordValidator.validate. Each emitted string then
 * updates, on the main thread, four rule indicators, the underline colour and the hint style, and
 * finally calls the registered change listener. The subscription is bound to the view's lifecycle,
 * so it is disposed when the view detaches. getData, setData and isValid read or write the edit
 * text directly and do not depend on that stream.
 */
package com.jaldavex.androidsportmodule.features.register.password

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.features.register.FormField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import lib.mobile.common.text.TextFieldUtils
import lib.mobile.sport.R
import lib.mobile.ui.extensions.resolveColor
import lib.mobile.ui.extensions.typefaceFor

/**
 * A view to handle entering a valid password
 */
internal class PasswordFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    /**
     * Stays null until setChangeListener is called, so notifyChanged does nothing before a form
     * registers.
     */
    private var changeListener: (() -> Unit)? = null

    private val passwordValidator = PasswordValidator()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_password_field, this, true)
        // In the layout editor preview, the font and the validation subscription are not set up,
        // so only the inflated layout is shown.
        if (!isInEditMode) {

            findViewById<TextInputLayout>(R.id.password_text_input_layout).apply {
                typeface = this@PasswordFieldView.typefaceFor(R.font.medium)
            }

            // skipInitialValue drops the value emitted on subscribe, so the indicators keep their
            // inflated state until the user first types.
            val text = RxTextView.textChanges(findViewById<TextInputEditText>(R.id.password_edit_text))
                    .skipInitialValue()

            // The results touch views, so they are observed on the main thread.
            passwordValidator.validate(text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleAndroid.bindView(this))
                    .subscribe { s ->
                        updateErrors(s)
                        // Runs after updateErrors, so the indicators are already redrawn when the
                        // listener fires.
                        notifyChanged()
                    }
        }
    }

    fun notifyChanged() {
        changeListener?.invoke()
    }

    override fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    override fun getData(): String? {
        val text = findViewById<TextInputEditText>(R.id.password_edit_text)
        return TextFieldUtils.textOf(text)
    }

    override fun setData(data: String?) {
        val text = findViewById<TextInputEditText>(R.id.password_edit_text)
        text.setText(data)
    }

    /**
     * Checks the current edit-text contents rather than the last emitted value, so the result is
     * correct even before any change event has arrived.
     */
    override fun isValid(): Boolean {
        val field = findViewById<TextInputEditText>(R.id.password_edit_text)
        return passwordValidator.isValid(field.text.toString())
    }

    private fun updateErrors(s: String) {
        // Computed once and reused for the underline and the hint, rather than re-run for each.
        val isValid = passwordValidator.isValid(s)

        updateErrorField(
                findViewById(R.id.password_lowercase_error_field), s
        ) { passwordValidator.hasLowercase(s) }

        updateErrorField(
                findViewById(R.id.password_uppercase_error_field), s
        ) { passwordValidator.hasUppercase(s) }

        updateErrorField(
                findViewById(R.id.password_digit_error_field), s
        ) { passwordValidator.hasDigit(s) }

        updateErrorField(
                findViewById(R.id.password_length_error_field), s
        ) { passwordValidator.hasMinLength(s) }

        // The lambda ignores its argument and returns the overall result computed above.
        updateUnderline(s) { isValid }

        setHintAppearance(isValid)
    }

    private fun updateErrorField(
            textView: TextView,
            s: String,
            validator: (String) -> Boolean
    ) {
        // For example, "abc" checked with hasDigit gives enabled, not selected and red, while an
        // empty string gives disabled and grey.
        val isValid = validator.invoke(s)
        textView.apply {
            isEnabled = s.isNotEmpty()
            isSelected = isValid
            setTextColor(colorFor(s = s, isValid = isValid))
        }
    }

    private fun setHintAppearance(isValid: Boolean) {
        findViewById<TextInputLayout>(R.id.password_text_input_layout).apply {
            setHintTextAppearance(
                    if (isValid) R.style.RegularSmallGreylightMedium
                    else R.style.RegularSmallRed
            )
        }
    }

    private fun updateUnderline(
            s: String,
            validator: (String) -> Boolean
    ) {
        findViewById<View>(R.id.password_underline).apply {
            val isValid = validator.invoke(s)
            val color = colorFor(
                    s = s,
                    isValid = isValid
            )
            setBackgroundColor(color)
        }
    }

    /**
     * Empty text is always grey, whatever isValid says; otherwise the colour is green for valid
     * and red for invalid.
     */
    private fun colorFor(
            s: String,
            isValid: Boolean
    ) = if (s.isNotEmpty()) {
        resolveColor(context, if (isValid) R.color.green else R.color.red)
    } else {
        resolveColor(context, R.color.grey)
    }
}
