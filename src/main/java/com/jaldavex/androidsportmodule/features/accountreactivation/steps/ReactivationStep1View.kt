/*
 * First reactivation step, which reads the username and email into the bound RegisterForm.
 * Clicking the step button runs collectForm, which writes into the form passed earlier to
 * bindForm. It then hands that same object to onNext with step index 0. The base class keeps the
 * button disabled until its field listeners find the form valid.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.sdk.widget.RoundedButton
import base.mobile.sport.R

class ReactivationStep1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ReactivationStepView(context, attrs, defStyleAttrs) {

    init {
        // The base constructor does not call initView, so each step calls it here, after the base
        // class is set up.
        initView()
    }

    override fun getLayoutId(): Int = R.layout.account_reactivation_step1

    override fun initView() {
        super.initView()

        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<RoundedButton>(R.id.reactivationStep1Button)) {
            onNextClicked()
        }
    }

    /**
     * With no nested containers, initView attaches listeners only to children that are themselves
     * FormField.
     */
    override fun getChildFields(childView: View): List<FormField<*>>? = null

    override fun getFormNextButton(): View = findViewById<RoundedButton>(R.id.reactivationStep1Button)

    override fun collectForm(): RegisterForm? = super.collectForm()?.apply {
        userName = findViewById<UsernameFieldView>(R.id.reactivationFieldUsername).data
        email = findViewById<TextFieldView>(R.id.reactivationFieldEmail).data
    }

    override fun bindForm(registerForm: RegisterForm) {
        super.bindForm(registerForm)

        // Only non-null values are written, so a field keeps its current content when the form has
        // none.
        registerForm.userName?.let { userName ->
            findViewById<UsernameFieldView>(R.id.reactivationFieldUsername).data = userName
        }
        registerForm.email?.let { email ->
            findViewById<TextFieldView>(R.id.reactivationFieldEmail).data = email
        }
    }

    fun onNextClicked() {
        // If bindForm was never called, collectForm returns null and the click does nothing.
        collectForm()?.let { registerForm ->
            onNext?.invoke(0, registerForm)
        }
    }
}
