/*
 * Declares one overloaded inject method for each register, reactivation and regulation field view
 * or picker activity. Kotlin chooses the overload from the argument's declared type, so a caller
 * passing a view reaches the method for that view's class. RegisterInjection implements each
 * method by assigning members directly. Adding a field means adding an overload here and its body
 * there.
 */
package com.jaldavex.androidsportmodule.features.register

import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateTextInputEditText
import com.jaldavex.androidsportmodule.features.register.country.FormFieldPickerCountry
import com.jaldavex.androidsportmodule.features.register.country.RegisterCountryActivity
import com.jaldavex.androidsportmodule.features.register.district.FormFieldPickerDistrict
import com.jaldavex.androidsportmodule.features.register.district.RegisterDistrictActivity
import com.jaldavex.androidsportmodule.features.register.nationalities.FormFieldPickerNationality
import com.jaldavex.androidsportmodule.features.register.nationalities.RegisterNationalityActivity
import com.jaldavex.androidsportmodule.features.register.phone.PhoneNumberFieldView
import com.jaldavex.androidsportmodule.features.register.profession.FormFieldPickerProfession
import com.jaldavex.androidsportmodule.features.register.profession.RegisterProfessionActivity
import com.jaldavex.androidsportmodule.features.register.securityquestions.RegisterSecurityQuestionsActivity
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.androidsportmodule.features.register.town.TownSearchActivity
import com.jaldavex.androidsportmodule.features.register.securityquestions.SecurityQuestionsFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.androidsportmodule.features.register.referral.ReferralFieldView
import com.jaldavex.androidsportmodule.features.register.identity.TaxNumberFieldView
import com.jaldavex.androidsportmodule.features.register.identity.CivilIdFieldView
import com.jaldavex.androidsportmodule.features.register.referral.PromoFieldView
import com.jaldavex.androidsportmodule.features.regulation.BankAccountView
import com.jaldavex.androidsportmodule.features.register.steps.FormStep2View
import com.jaldavex.androidsportmodule.features.register.optin.FormFieldTermsAndConditionView
import com.jaldavex.androidsportmodule.features.documents.activation.ActivationCodeLayout

/**
 * The inject methods of the legacy register, reactivation and regulation fields and pickers
 * (members injection of their view models); the legacy sport injector extends it.
 */
interface RegisterInjector {
    /**
     * Each overload takes a concrete class, not a common supertype, so a subclass without its own
     * overload resolves to its parent's.
     */
    fun inject(view: TextFieldView)

    fun inject(view: UsernameFieldView)

    /**
     * Declared even though RegisterInjection does nothing for it, so the birth date field can be
     * injected like the others.
     */
    fun inject(view: BirthdateTextInputEditText)

    fun inject(view: PhoneNumberFieldView)

    /**
     * Field and activity overloads come in pairs for each picker: country, district, nationality
     * and profession, then later the town.
     */
    fun inject(view: FormFieldPickerCountry)

    fun inject(activity: RegisterCountryActivity)

    fun inject(view: FormFieldPickerDistrict)

    fun inject(activity: RegisterDistrictActivity)

    fun inject(view: FormFieldPickerNationality)

    fun inject(activity: RegisterNationalityActivity)

    fun inject(view: FormFieldPickerProfession)

    fun inject(activity: RegisterProfessionActivity)

    /**
     * The security questions screen has its activity overload here, but its field overload comes
     * further down.
     */
    fun inject(activity: RegisterSecurityQuestionsActivity)

    fun inject(view: FormFieldTown)

    fun inject(activity: TownSearchActivity)

    fun inject(view: SecurityQuestionsFieldView)

    fun inject(view: CivilIdFieldView)

    fun inject(view: TaxNumberFieldView)

    fun inject(view: ReferralFieldView)

    fun inject(view: PromoFieldView)

    fun inject(view: BankAccountView)

    fun inject(view: ActivationCodeLayout)

    fun inject(view: FormFieldTermsAndConditionView)

    /**
     * FormStep2View is a whole step, not a single field; its inject sets up only the Places
     * helper.
     */
    fun inject(view: FormStep2View)
}
