/*
 * Birthdate form field that inflates its layout around a BirthdateTextInputEditText and shows the
 * field's state through the hint style, an error label and the underline colour. The edit text's
 * onChange callback drives updateValidationUi, which then notifies the form's change listener.
 * Gaining focus notifies a separate focus listener. Form validity comes from BirthdateValidator
 * applied to the text, not from the pattern flag the edit text reports.
 */
package com.jaldavex.androidsportmodule.features.register.birthdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.features.register.FormField
import com.sportsapp.common.extensions.ViewUtils
import com.sportsapp.common.extensions.getColorFromRes
import com.sportsapp.core.ColorRes
import com.sportsapp.core.EditTextStyle
import com.sportsapp.core.FontRes
import com.sportsapp.core.LayoutIds
import com.sportsapp.forms.extensions.TextFieldUtils
import kotlinx.android.synthetic.main.view_register_birthdate_field.view.*

/**
 * Birthdate field view
 */
internal class BirthdateFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    private val validator = BirthdateValidator()

    // Colours are resolved lazily on first use rather than during construction.
    private val redColor by lazy { context.getColorFromRes(ColorRes.red) }
    private val greenColor by lazy { context.getColorFromRes(ColorRes.green) }
    private val greyColor by lazy { context.getColorFromRes(ColorRes.greyLighter) }

    private var changeListener: (() -> Unit)? = null
    private var focusListener: (() -> Unit)? = null

    init {
        // Inflation must come before the synthetic view accesses below, or birthdateTil and
        // birthdateText would not be found.
        LayoutInflater.from(context).inflate(LayoutIds.view_register_birthdate_field, this, true)

        // Setup TIL
        birthdateTil.typeface = ViewUtils.getFont(this, FontRes.medium)
        birthdateTil.setHintTextAppearance(EditTextStyle.RegularSmallGreylightMedium)

        // Setup birthdate text
        birthdateText.onChange = { isValid ->
            updateValidationUi(isValid)
        }
        // Only gaining focus is reported here; on losing focus the edit text itself calls
        // onChange(true).
        birthdateText.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                focusListener?.invoke()
            }
        }

    }

    override fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    override fun getData(): String {
        // Returns the editor contents as rewritten by the edit text's formatting, not the raw
        // string given to setData.
        return TextFieldUtils.getTextValue(birthdateText)
    }

    override fun setData(data: String) {
        // Goes through formatInput, so the value is reformatted and onChange fires, which in turn
        // invokes changeListener.
        birthdateText.formatInput(data)
    }

    // There are three outcomes. A false flag gives neutral grey with no error. A true flag that
    // the validator accepts gives green. A true flag that the validator rejects gives red with the
    // error shown. For example, leaving the field always sends true, so an incomplete date turns
    // red at that point if the validator rejects it.
    private fun updateValidationUi(isValid: Boolean) {
        if (isValid) {
            if (isValid()) {
                birthdateTil.setHintTextAppearance(EditTextStyle.RegularSmallGreylightMedium)
                birthdateError.visibility = View.GONE
                birthdateUnderline.setBackgroundColor(greenColor)
            } else {
                birthdateTil.setHintTextAppearance(EditTextStyle.RegularSmallRed)
                birthdateError.visibility = View.VISIBLE
                birthdateUnderline.setBackgroundColor(redColor)
            }
        } else {
            birthdateTil.setHintTextAppearance(EditTextStyle.RegularSmallGreylightMedium)
            birthdateError.visibility = View.GONE
            birthdateUnderline.setBackgroundColor(greyColor)
        }
        // Fires after every UI update, whichever branch ran.
        changeListener?.invoke()
    }

    override fun isValid(): Boolean {
        // The validator sees the whole string, including any grey tail, because spans change
        // colour and not the characters.
        return validator.isValid(birthdateText.text.toString())
    }

    fun setFocusListener(action: () -> Unit) {
        focusListener = action
    }

}
