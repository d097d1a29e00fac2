/*
 * Base for the reactivation step views. A subclass supplies its layout, next button and nested
 * fields, and must call initView from its own init. initView inflates the layout, disables the
 * button and gives each field a listener that sets the button's enabled state from isFormValid.
 * registerForm is the one object shared between bindForm, which stores it, and the collectForm
 * overrides, which fill it.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation.steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import base.mobile.sdk.view.ViewUtils

abstract class ReactivationStepView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    var registerForm: RegisterForm? = null
    /**
     * Both callbacks get the step's index with the form: in the shown steps, onNext uses 0 and 1,
     * and onReactive uses 1 and 2.
     */
    var onNext: ((Int, RegisterForm) -> Unit)? = null
    var onReactive: ((Int, RegisterForm) -> Unit)? = null

    open fun initView() {
        // setup layout
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        // The button starts disabled; updateNextButton next sets it when a field reports a change.
        getFormNextButton().isEnabled = false
        for (childView in ViewUtils.getChildren(this)) {
            if (childView is FormField<*>) {
                childView.changeListener = { updateNextButton() }
            } else {
                // A view that is not a FormField may still hold fields, which the subclass returns
                // here.
                getChildFields(childView)?.let { children ->
                    for (child in children) {
                        child.changeListener = { updateNextButton() }
                    }
                }
            }
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getChildFields(view: View): List<FormField<*>>?

    abstract fun getFormNextButton(): View

    open fun collectForm(): RegisterForm? = registerForm

    open fun bindForm(registerForm: RegisterForm) {
        this.registerForm = registerForm
    }

    /**
     * Returns true when no FormField child exists; one invalid field makes it false.
     */
    open fun isFormValid(): Boolean {
        for (childView in ViewUtils.getChildren(this)) {
            if (childView is FormField<*> && !childView.isValid()) {
                return false
            }
        }
        return true
    }

    private fun updateNextButton() {
        val isValid = isFormValid()
        getFormNextButton().isEnabled = isValid
    }
}
