/*
 * First registration step: moves gender, names, birthdate, email and the terms and newsletter
 * opt-ins between seven field views and a RegisterForm. The base FormStepView supplies the form,
 * the onNext callback and initialize(). This class overrides the layout id, next button and
 * padding members the base class declares. submit copies the field values into the form and passes
 * it on with this view's tag.
 */
package com.jaldavex.androidsportmodule.features.register.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.GenderFieldView
import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateFieldView
import com.jaldavex.androidsportmodule.features.register.optin.FormFieldOptin
import com.jaldavex.androidsportmodule.features.register.optin.FormFieldTermsAndConditionView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.sdk.widget.RoundedButton
import app.modules.sport.DimenIds
import app.modules.sport.LayoutIds
import app.modules.sport.ViewIds

class FormStep1View @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)
    : FormStepView(context, attrs, defStyleAttr) {

    override fun bindRegisterForm(registerForm: RegisterForm) {
        // Only non-null values are written, so a field whose form value is null keeps what it
        // already shows.
        super.bindRegisterForm(registerForm)
        registerForm.gender?.let {
            findViewById<GenderFieldView>(ViewIds.form_field_gender).data = it
        }
        registerForm.firstName?.let {
            findViewById<TextFieldView>(ViewIds.form_field_first_name).data = it
        }
        registerForm.surname?.let {
            findViewById<TextFieldView>(ViewIds.form_field_surname).data = it
        }
        registerForm.birthdate?.let {
            findViewById<BirthdateFieldView>(ViewIds.form_field_date_of_birth).data = it
        }
        registerForm.email?.let {
            findViewById<TextFieldView>(ViewIds.form_field_email).data = it
        }
        registerForm.conditions?.let {
            findViewById<FormFieldTermsAndConditionView>(ViewIds.form_field_terms_and_condition).data = it
        }
        registerForm.newsletter?.let {
            findViewById<FormFieldOptin>(ViewIds.form_field_newsletter).data = it
        }
    }

    /**
     * The overridden members below are getters with no backing field, so they can be read during
     * initialize() here, once the base constructor has finished.
     */
    init {
        initialize()
    }

    override val layoutId get() = LayoutIds.register_form_step1

    override val formNextButton get() = findViewById<RoundedButton>(ViewIds.form_next_step1_button)

    override fun getChildFields(childView: View): List<FormField<*>>? {
        return null
    }

    override fun submit() {
        // getForm() is called for its effect of copying the field values into the base class's
        // form. registerForm then goes to onNext with the view's tag, which must be an Int or the
        // cast throws. Nothing is sent while registerForm is null.
        getForm()
        registerForm?.let {
            onNext?.invoke(
                tag as Int,
                it)
        }
    }

    override fun getForm(): RegisterForm? {
        // Unlike bindRegisterForm, every field is copied, so each one overwrites the form with
        // whatever data it holds. A null form from the base class is returned unchanged.
        val form = super.getForm()
        form?.let {
            it.gender = findViewById<GenderFieldView>(ViewIds.form_field_gender).data
            it.firstName = findViewById<TextFieldView>(ViewIds.form_field_first_name).data
            it.surname = findViewById<TextFieldView>(ViewIds.form_field_surname).data
            it.birthdate = findViewById<BirthdateFieldView>(ViewIds.form_field_date_of_birth).data
            it.email = findViewById<TextFieldView>(ViewIds.form_field_email).data
            it.conditions = findViewById<FormFieldTermsAndConditionView>(ViewIds.form_field_terms_and_condition).data
            it.newsletter = findViewById<FormFieldOptin>(ViewIds.form_field_newsletter).data
        }
        return form
    }

    /**
     * Pixel size of registerTextLayoutSpace, the same value step 2 uses.
     */
    override val padding get() = resources.getDimensionPixelSize(DimenIds.registerTextLayoutSpace)

}
