/*
 * Third reactivation step, which collects the birthdate, town name and mobile number, plus a phone
 * code from PhoneCodeProvider. Its button fills the bound form and submits it through onReactive
 * with index 2. It also shows a spinner that the owner clears with stopLoading. Unlike step two,
 * it writes contact data and clears the security answer.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateFieldView
import com.jaldavex.androidsportmodule.features.register.phone.PhoneNumberFieldView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.sdk.widget.RoundedButton
import base.mobile.sport.R
import base.mobile.sdk.phone.PhoneCodeProvider

class ReactivationStep3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ReactivationStepView(context, attrs, defStyleAttrs) {

    init {
        initView()
    }

    override fun getLayoutId(): Int = R.layout.account_reactivation_step3

    override fun initView() {
        super.initView()

        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<RoundedButton>(R.id.reactivationStep3Button)) {
            submitReactivation()
        }
    }

    override fun getChildFields(childView: View): List<FormField<*>>? = null

    override fun getFormNextButton(): RoundedButton = findViewById(R.id.reactivationStep3Button)

    override fun collectForm(): RegisterForm? = super.collectForm()?.apply {
        birthdate = findViewById<BirthdateFieldView>(R.id.reactivationFieldDateOfBirth).data
        // Only the typed name is known here, so the first Town argument is left null.
        selectedTown = Town(
                null,
                findViewById<TextFieldView>(R.id.reactivationFieldTown).data
        )
        mobileNumber =findViewById<PhoneNumberFieldView>(R.id.reactivationFieldMobileNumber).data
        // The code comes from the provider on each collect, not from any field on this screen.
        phoneCode = PhoneCodeProvider(context).getPhoneCode()

        // Clearing the answer keeps a value from step two out of this submission.
        securityAnswer = null
    }

    override fun bindForm(registerForm: RegisterForm) {
        super.bindForm(registerForm)

        registerForm.birthdate?.let { birthdate ->
            findViewById<BirthdateFieldView>(R.id.reactivationFieldDateOfBirth).data = birthdate
        }
        registerForm.selectedTown?.cityName?.let { cityName ->
            if (cityName.isNotEmpty()) {
                findViewById<TextFieldView>(R.id.reactivationFieldTown).data = cityName
            }
        }
        registerForm.mobileNumber?.let { mobileNumber ->
            findViewById<PhoneNumberFieldView>(R.id.reactivationFieldMobileNumber).data = mobileNumber
        }
    }

    fun submitReactivation() {
        // The return value is unused; collectForm has already filled registerForm in place, which
        // is read next.
        collectForm()
        requireViewById<RoundedButton>(R.id.reactivationStep3Button).showLoading()
        // With no bound form, the spinner still shows but no callback fires.
        registerForm?.let { registerForm ->
            onReactive?.invoke(2, registerForm)
        }
    }

    fun stopLoading() {
        requireViewById<RoundedButton>(R.id.reactivationStep3Button).hideLoading()
    }
}
