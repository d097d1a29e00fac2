/*
 * Base page of a multi-step registration form. Subclasses supply a layout, padding, a next button
 * and submit behaviour, and initialize inflates the layout and hooks each form field's change
 * listener to a validation pass. Each pass checks the visible FormField children, reports the
 * result with the step's Int tag to onStepValidation, and enables or disables the next button.
 */
package com.jaldavex.androidsportmodule.features.register.steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.utils.ViewUtils
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.RegisterConfiguration
import com.jaldavex.androidusermodule.domain.register.RegisterForm

internal typealias OnNextListener = ((step: Int, form: RegisterForm) -> Unit)

internal typealias OnStepValidationListener = ((step: Int, isValid: Boolean) -> Unit)

/**
 *
 * A step is a page containing a number of [FormField]s
 */
abstract class FormStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Shared form object that subclasses fill from and write back to; getForm returns it as is.
    var registerForm: RegisterForm? = null
    var registerConfiguration: RegisterConfiguration? = null
    // Set by the owner; subclasses call it from submit with the step tag and the form.
    var onNext: OnNextListener? = null
    var onStepValidation: OnStepValidationListener? = null

    // True when no visible FormField child returned by ViewUtils.children is invalid, so a step
    // with no visible fields counts as valid.
    open val isValid: Boolean
        get() = firstVisibleField({ !it.isValid }) == null

    open fun bindRegisterConfiguration(registerConfiguration: RegisterConfiguration) {
        this.registerConfiguration = registerConfiguration
    }

    open fun bindRegisterForm(registerForm: RegisterForm) {
        this.registerForm = registerForm
    }

    open fun getForm(): RegisterForm? {
        return registerForm
    }

    /**
     * Inflate step layout and init default views (form button)
     * Attach data change listener
     */
    open fun initialize() {
        // This must run before formNextButton is read, because subclasses find the button by id
        // inside this layout.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        setPadding(padding, 0, padding, 0)
        //Default form button
        val formButton = formNextButton
        // The button stays disabled until the first field change triggers updateValidation.
        formButton.isEnabled = false
        formButton.setOnClickListener { submit() }
        attachChangeListeners()
    }

    // region Validation

    private fun attachChangeListeners() {
        // Fields nested inside other views are reached only through getChildFields; anything it
        // does not return gets no listener.
        for (view: View in ViewUtils.children(this)) {
            when (view) {
                is FormField<*> -> {
                    view.changeListener = { updateValidation() }
                }
                else -> {
                    getChildFields(view)?.forEach {
                        it.changeListener = { updateValidation() }
                    }
                }
            }
        }
    }

    private fun updateValidation() {
        val valid = isValid
        //Notifying parent
        onStepValidation?.also {
            // The tag cast throws unless this step view's tag is an Int.
            it.invoke(tag as Int, valid)
        }
        //Enabling form button
        formNextButton.isEnabled = valid
    }

    // endregion


    abstract fun getChildFields(childView: View): List<FormField<*>>?

    // region Abstract

    abstract val layoutId: Int

    abstract val padding: Int

    abstract val formNextButton: View

    abstract fun submit()

    // endregion

    /**
     * Returns the first visible [FormField] child matching [predicate]
     *
     * @param predicate
     * @return view
     */
    private fun firstVisibleField(predicate: (FormField<*>) -> Boolean): View? {
        // Fields that are not VISIBLE are skipped, so they never block the step.
        return ViewUtils.children(this).firstOrNull {
            it is FormField<*> && it.visibility == View.VISIBLE && predicate(it)
        }
    }
}
