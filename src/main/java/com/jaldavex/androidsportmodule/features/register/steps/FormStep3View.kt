/*
 * Third registration step: it moves username, password, security question and answer, referral and
 * promo values between its fields and a shared RegisterForm. bindRegisterForm fills the fields
 * from the form, and getForm writes them back into that same object. submit runs that write-back
 * before passing the form to onNext, and the sign-up button shows loading until hideLoading is
 * called. Inflation and change tracking come from the base initialize, which the init block runs;
 * on top of that, the security answer stays hidden until the question text is non-empty.
 */
package com.jaldavex.androidsportmodule.features.register.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.core.resources.LayoutIds
import app.core.resources.ViewIds
import app.core.ui.utils.ViewUtils
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.password.PasswordFieldView
import com.jaldavex.androidsportmodule.features.register.referral.PromoFieldView
import com.jaldavex.androidsportmodule.features.register.referral.ReferralAndPromoContainerView
import com.jaldavex.androidsportmodule.features.register.referral.ReferralFieldView
import com.jaldavex.androidsportmodule.features.register.securityquestions.SecurityQuestionsFieldView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.sdk.widget.RoundedButton
import net.cachapa.expandablelayout.ExpandableLayout
import java.util.concurrent.TimeUnit

/**
 * Form step3
 *
 * Fields :
 * - Username
 * - Password
 * - Security question
 * - Security answer
 * - Referral
 * - Promotional code
 */
internal class FormStep3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FormStepView(context, attrs, defStyleAttr) {

    /**
     * The base constructor inflates nothing, so every view lookup in this class only finds views
     * after this call.
     */
    init {
        initialize()
    }

    /**
     * This is looked up by id on every access, so it only resolves once initialize has inflated
     * register_form_step3.
     */
    override val formNextButton: RoundedButton
        get() = findViewById(ViewIds.form_sign_up_button)

    /**
     * The base setup must run first because updateValidation looks up views that the inflation
     * creates.
     */
    override fun initialize() {
        super.initialize()
        updateValidation()
    }

    /**
     * The base class calls this for each non-FormField child. The referral and promo fields sit
     * inside their container, so returning them here lets edits to them re-run step validation;
     * any other child yields null and is skipped.
     */
    override fun getChildFields(childView: View): List<FormField<*>>? =
        if (childView is ReferralAndPromoContainerView) {
            listOf(
                childView.findViewById<ReferralFieldView>(ViewIds.formFieldReferral),
                childView.findViewById<PromoFieldView>(ViewIds.formFieldPromo)
            )
        } else {
            null
        }

    /**
     * Each value is copied only when non-null, so a null in the form leaves that field's current
     * data untouched.
     */
    override fun bindRegisterForm(registerForm: RegisterForm) {
        super.bindRegisterForm(registerForm)

        registerForm.userName?.let {
            findViewById<UsernameFieldView>(ViewIds.form_field_username).data = it
        }

        registerForm.password?.let {
            findViewById<PasswordFieldView>(ViewIds.form_field_password).data = it
        }

        registerForm.securityQuestion?.let {
            findViewById<SecurityQuestionsFieldView>(ViewIds.form_field_security_questions).data = it
        }

        registerForm.securityAnswer?.let {
            findViewById<TextFieldView>(ViewIds.form_field_security_answer).data = it
        }

        // A prefilled referral also opens the referral expandable section.
        registerForm.referral?.let {
            requireViewById<ReferralAndPromoContainerView>(ViewIds.referral_and_promo_view)
                .findViewById<ReferralFieldView>(ViewIds.formFieldReferral).data = it
            requireViewById<ReferralAndPromoContainerView>(ViewIds.referral_and_promo_view)
                .findViewById<ExpandableLayout>(ViewIds.referralExpandableContainer).setExpanded(true)
        }

        registerForm.promotionalCode?.let {
            requireViewById<ReferralAndPromoContainerView>(ViewIds.referral_and_promo_view)
                .findViewById<PromoFieldView>(ViewIds.formFieldPromo).data = it
        }
    }

    /**
     * The current data of every field is written into the bound form object itself, which is the
     * same reference as registerForm. With no bound form, nothing is read and null is returned.
     */
    override fun getForm(): RegisterForm? {
        super.getForm()?.also {
            it.userName = findViewById<UsernameFieldView>(ViewIds.form_field_username).data
            it.password = findViewById<PasswordFieldView>(ViewIds.form_field_password).data
            it.securityQuestion =
                findViewById<SecurityQuestionsFieldView>(ViewIds.form_field_security_questions).data
            it.securityAnswer = findViewById<TextFieldView>(ViewIds.form_field_security_answer).data
            it.referral =
                requireViewById<ReferralAndPromoContainerView>(ViewIds.referral_and_promo_view)
                    .findViewById<ReferralFieldView>(ViewIds.formFieldReferral).data
            it.promotionalCode =
                requireViewById<ReferralAndPromoContainerView>(ViewIds.referral_and_promo_view)
                    .findViewById<PromoFieldView>(ViewIds.formFieldPromo).data
            return it
        }
        return null
    }

    override val layoutId: Int
        get() = LayoutIds.register_form_step3

    /**
     * This undoes the loading state that submit puts on the sign-up button.
     */
    fun hideLoading() {
        requireViewById<RoundedButton>(ViewIds.form_sign_up_button).hideLoading()
    }

    /**
     * Zero means initialize applies no left or right padding.
     */
    override val padding: Int
        get() = 0

    override fun submit() {
        // This is called for its side effect of copying field values into registerForm, which is
        // the object read below.
        getForm()
        requireViewById<RoundedButton>(ViewIds.form_sign_up_button).showLoading()
        // With no bound form, the button still shows loading but onNext is not called; the tag
        // cast throws unless the tag is an Int.
        registerForm?.let { form ->
            onNext?.invoke(tag as Int, form)
        }
    }

    private fun updateValidation() {
        //Security answer visible only once the security question text is not empty.
        val securityAnswerField = findViewById<TextFieldView>(ViewIds.form_field_security_answer)
        // The base isValid only checks visible fields, so the answer is left out of validation
        // while it is hidden.
        securityAnswerField.visibility = View.GONE

        val securityQuestionsTextView =
            requireViewById<SecurityQuestionsFieldView>(ViewIds.form_field_security_questions).findViewById<TextView>(
                ViewIds.securityQuestionsTextView
            )

        // debounce passes a value only after 300 ms without a further change, so quickly typing
        // "a", "ab", "abc" yields one emission, "abc". The debounce timer runs off the main
        // thread, so observeOn returns to it before touching views, and bindView ends the
        // subscription when this view detaches.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(securityQuestionsTextView).debounce(300L, TimeUnit.MILLISECONDS)
            .map { charSequence -> charSequence.toString() }.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this)).subscribe { text ->
                ViewUtils.setVisible(
                    findViewById<TextFieldView>(ViewIds.form_field_security_answer), text.isNotEmpty()
                )
            }
    }
}
