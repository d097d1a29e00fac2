/*
 * Second reactivation step, which shows the bound form's security question and reads the answer
 * and birthdate. Its step button submits through onReactive with index 1, while the forgot-answer
 * link passes the form to onNext with index 1. The answer field sits inside a
 * ReactivationAnswerContainerView, so listeners, validation, reading and binding all reach it
 * through that container. The owner calls stopLoading to clear the spinner that submitReactivation
 * starts.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateFieldView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.sdk.widget.RoundedButton
import base.mobile.sport.R

class ReactivationStep2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ReactivationStepView(context, attrs, defStyleAttrs) {

    init {
        initView()
    }

    override fun getLayoutId(): Int = R.layout.account_reactivation_step2

    override fun initView() {
        super.initView()

        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<RoundedButton>(R.id.reactivationStep2Button)) {
            submitReactivation()
        }

        // The forgot link lives in the answer container, so it is looked up inside it.
        findViewById<ReactivationAnswerContainerView>(R.id.reactivationFieldView).run {
            InstrumentationCallbacks.setOnClickListenerCalled(findViewById<TextView>(R.id.reactivationFieldAnswerForgot)) {
                onForgotAnswerClicked()
            }
        }
    }

    /**
     * The container is not a FormField, so it is handed here to give its nested answer field a
     * change listener in initView.
     */
    override fun getChildFields(childView: View): List<FormField<*>>? = if (childView is ReactivationAnswerContainerView) {
        listOf(
            childView.findViewById<TextFieldView>(R.id.reactivationFieldSecurityAnswer)
        )
    } else null

    override fun getFormNextButton(): RoundedButton = findViewById(R.id.reactivationStep2Button)


    override fun isFormValid(): Boolean {
        // The base loop tests only views that are FormField, which the answer container is not, so
        // the nested answer field is checked explicitly.
        return super.isFormValid() && requireViewById<TextFieldView>(R.id.reactivationFieldSecurityAnswer).isValid()
    }

    override fun collectForm(): RegisterForm? = super.collectForm()?.apply {
        findViewById<ReactivationAnswerContainerView>(R.id.reactivationFieldView).run {
            securityAnswer = findViewById<TextFieldView>(R.id.reactivationFieldSecurityAnswer).data
        }

        birthdate = findViewById<BirthdateFieldView>(R.id.reactivationFieldDateOfBirth).data

        // These are step-three values; clearing them means a form sent from this step carries no
        // phone or town even if they were set before.
        phoneCode = null
        mobileNumber = null
        selectedTown = null
    }

    override fun bindForm(registerForm: RegisterForm) {
        super.bindForm(registerForm)

        // Without a question in the form, the label keeps its layout text.
        registerForm.securityQuestion?.let { question ->
            requireViewById<TextView>(R.id.reactivationFieldSecurityQuestion).text = question.label
        }

        registerForm.securityAnswer?.let { answer ->
            findViewById<ReactivationAnswerContainerView>(R.id.reactivationFieldView).run {
                findViewById<TextFieldView>(R.id.reactivationFieldSecurityAnswer).data = answer
            }
        }

        registerForm.birthdate?.let { birthdate ->
            findViewById<BirthdateFieldView>(R.id.reactivationFieldDateOfBirth).data = birthdate
        }
    }

    fun onForgotAnswerClicked() {
        collectForm()?.let { registerForm ->
            onNext?.invoke(1, registerForm)
        }
    }

    fun submitReactivation() {
        // The result is ignored because collectForm fills registerForm in place; the bound
        // property is then read.
        collectForm()
        // The spinner shows before the callback runs and stays until stopLoading.
        requireViewById<RoundedButton>(R.id.reactivationStep2Button).showLoading()
        registerForm?.let { registerForm ->
            onReactive?.invoke(1, registerForm)
        }
    }

    fun stopLoading() {
        requireViewById<RoundedButton>(R.id.reactivationStep2Button).hideLoading()
    }
}
