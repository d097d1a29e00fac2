/*
 * Provides a registration input for a civil ID number on top of ApiCheckFieldView. The overrides
 * hand the base class the injected CivilIdViewModel as its validator, along with the error
 * strings, the hint and a phone keypad. setErrorMessageByType writes its own text for too-short,
 * empty and too-long results and passes every other FieldValidType to the base class.
 */
package com.jaldavex.androidsportmodule.features.register.identity

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.ApiCheckFieldView
import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.injection.component
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class CivilIdFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ApiCheckFieldView(context, attrs, defStyle), FormField<String> {

    /**
     * Set by component(this).inject(this) in init; as a lateinit property, reading it directly or
     * through validator before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CivilIdViewModel

    override val validator: CivilIdViewModel
        get() = viewModel

    override val defaultErrorRes: Int
        get() = R.string.registration_form_pt_civilId_error

    override val unknownErrorRes: Int
        get() = R.string.registration_form_pt_civilIdNotAvailable

    override val inputType: Int
        get() = InputType.TYPE_CLASS_PHONE

    override val emptyFieldRes: Int?
        get() = null

    init {
        // Runs before setupView so viewModel is already set if anything there reads validator.
        component(this).inject(this)
        setupView()
    }

    override fun setupView() {
        super.setupView()
        // Replaces the hint left by the base setup with the civil ID label; requireViewById throws
        // if the layout has no textFieldLayout.
        requireViewById<TextInputLayout>(R.id.textFieldLayout).hint = context.getString(
            R.string.registration_form_pt_civilId
        )
    }

    override fun setErrorMessageByType(
        validType: FieldValidType
    ) {
        when (validType) {
            // Empty input gets the same too-short text. The civil ID label is passed to format, so
            // if the template holds one %s, the label appears in its place.
            FieldValidType.INVALID_SIZE_TOO_SHORT, FieldValidType.EMPTY -> {
                requireViewById<TextView>(R.id.textFieldError).text =
                    context.getString(
                        R.string.registration_pt_civilID_error_tooShort
                    )
                        .format(
                            context.getString(
                                R.string.registration_form_pt_civilId
                            )
                        )
            }
            // Built the same way as the too-short message, from a shared too-long template filled
            // with the civil ID label.
            FieldValidType.INVALID_SIZE_TOO_LONG -> {
                requireViewById<TextView>(R.id.textFieldError).text =
                    context.getString(
                        R.string.registration_error_tooLong
                    )
                        .format(
                            context.getString(
                                R.string.registration_form_pt_civilId
                            )
                        )
            }
            else -> super.setErrorMessageByType(
                validType
            )
        }
    }
}
