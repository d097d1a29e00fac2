/*
 * Provides a tax number input on top of ApiCheckFieldView, with the injected TaxNumberViewModel as
 * validator and tax-specific error and hint strings. Unlike the civil ID field, it leaves every
 * error type to the base class's message handling. It also makes the keyboard action key show
 * Done.
 */
package com.jaldavex.androidsportmodule.features.register.identity

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.ApiCheckFieldView
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.injection.component
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class TaxNumberFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ApiCheckFieldView(context, attrs, defStyle), FormField<String> {

    /**
     * Set by injection in init; reading validator before that throws, as for any unset lateinit
     * property.
     */
    @Inject
    lateinit var viewModel: TaxNumberViewModel

    override val validator: TaxNumberViewModel
        get() = viewModel

    override val defaultErrorRes: Int
        get() = R.string.registration_form_pt_taxId_error

    override val unknownErrorRes: Int
        get() = R.string.registration_pt_taxIdNotAvailable

    override val inputType: Int
        get() = InputType.TYPE_CLASS_PHONE

    override val emptyFieldRes: Int?
        get() = null

    init {
        // Injection comes first so viewModel is set before setupView runs.
        component(this).inject(this)
        setupView()
        // The keyboard's action key becomes Done instead of a move to another field.
        requireViewById<TextInputEditText>(R.id.textFieldEditText).imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun setupView() {
        super.setupView()
        // Overrides any hint from the base setup with the tax number label.
        requireViewById<TextInputLayout>(R.id.textFieldLayout).hint =
            context.getString(R.string.registration_form_pt_taxNumber)
    }
}
