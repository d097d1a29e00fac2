/*
 * Implements RegisterInjector by assigning each register view's or picker activity's public
 * members directly. View models are built anew on every inject call, from services taken from
 * SportProvisions. Navigators and regulation behaviour are taken from the same provisions, and
 * picker activities go through injectSportActivity. Helpers that need a context, such as
 * PhoneNumberHelper and ResourceProvider, are made from the view's own context.
 */
package com.jaldavex.androidsportmodule.features.register

import app.common.sport.injection.SportProvisions
import base.library.common.tools.ResourceProvider
import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateTextInputEditText
import com.jaldavex.androidsportmodule.features.register.country.FormFieldPickerCountry
import com.jaldavex.androidsportmodule.features.register.country.RegisterCountryActivity
import com.jaldavex.androidsportmodule.features.register.district.FormFieldPickerDistrict
import com.jaldavex.androidsportmodule.features.register.district.RegisterDistrictActivity
import com.jaldavex.androidsportmodule.features.register.nationalities.FormFieldPickerNationality
import com.jaldavex.androidsportmodule.features.register.nationalities.RegisterNationalityActivity
import com.jaldavex.androidsportmodule.features.register.phone.PhoneMasker
import com.jaldavex.androidsportmodule.features.register.phone.PhoneNumberFieldView
import com.jaldavex.androidsportmodule.features.register.profession.FormFieldPickerProfession
import com.jaldavex.androidsportmodule.features.register.profession.RegisterProfessionActivity
import com.jaldavex.androidsportmodule.features.register.securityquestions.RegisterSecurityQuestionsActivity
import com.jaldavex.androidsportmodule.features.register.securityquestions.SecurityQuestionsFieldView
import com.jaldavex.androidsportmodule.features.register.securityquestions.SecurityQuestionsViewModel
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldViewModel
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.androidsportmodule.features.register.town.TownSearchActivity
import com.jaldavex.androidsportmodule.features.register.town.TownSearchViewModel
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameViewModel
import lib.mobile.ui.phone.PhoneNumberHelper
import com.jaldavex.androidsportmodule.features.register.referral.ReferralViewModel
import com.jaldavex.androidsportmodule.features.register.referral.ReferralFieldView
import com.jaldavex.androidsportmodule.features.register.identity.TaxNumberViewModel
import com.jaldavex.androidsportmodule.features.register.identity.TaxNumberFieldView
import com.jaldavex.androidsportmodule.features.register.identity.CivilIdViewModel
import com.jaldavex.androidsportmodule.features.register.identity.CivilIdFieldView
import com.jaldavex.androidsportmodule.features.register.referral.RegisterPromoViewModel
import com.jaldavex.androidsportmodule.features.register.referral.PromoFieldView
import com.jaldavex.androidsportmodule.features.regulation.BankAccountView
import com.jaldavex.androidsportmodule.features.regulation.BankAccountViewModel
import com.jaldavex.androidsportmodule.features.register.steps.FormStep2View
import reg.jaldavex.sport.di.AppModule
import com.jaldavex.androidsportmodule.features.register.optin.FormFieldTermsAndConditionView
import com.jaldavex.androidsportmodule.features.register.optin.TermsAndConditionViewModel
import com.jaldavex.androidsportmodule.features.documents.activation.ActivationCodeLayout
import com.jaldavex.androidsportmodule.features.documents.activation.ActivationViewModel

/**
 * Fills the injected members of the register fields and pickers from what the legacy sport
 * injector provides; the injector delegates its RegisterInjector methods here.
 */
class RegisterInjection(private val provisions: SportProvisions) : RegisterInjector {

    /**
     * Builds a new TextFieldViewModel on each call, so re-injecting a view gives it a fresh view
     * model and drops the old one along with its state.
     */
    override fun inject(view: TextFieldView) {
        view.viewModel = TextFieldViewModel(provisions.registerService())
    }

    /**
     * Username checks use the same register service as the other text fields.
     */
    override fun inject(view: UsernameFieldView) {
        view.viewModel = UsernameViewModel(provisions.registerService())
    }

    // The birth date field has no injected members.
    override fun inject(view: BirthdateTextInputEditText) = Unit

    /**
     * The three members are set independently of one another; the masker reads resources through a
     * ResourceProvider built on the view's context.
     */
    override fun inject(view: PhoneNumberFieldView) {
        view.regulationBehavior = provisions.regulationBehavior()
        // PhoneNumberHelper is created per view from that view's context rather than shared.
        view.phoneNumberHelper = PhoneNumberHelper(view.context)
        view.viewModel = PhoneMasker(ResourceProvider(view.context))
    }

    /**
     * Picker fields receive only the navigator, nothing else.
     */
    override fun inject(view: FormFieldPickerCountry) {
        view.navigator = provisions.navigator()
    }

    /**
     * Picker screens get the common sport activity injection and nothing specific to the register.
     */
    override fun inject(activity: RegisterCountryActivity) = provisions.injectSportActivity(activity)

    override fun inject(view: FormFieldPickerDistrict) {
        view.navigator = provisions.navigator()
    }

    override fun inject(activity: RegisterDistrictActivity) = provisions.injectSportActivity(activity)

    override fun inject(view: FormFieldPickerNationality) {
        view.navigator = provisions.navigator()
    }

    override fun inject(activity: RegisterNationalityActivity) = provisions.injectSportActivity(activity)

    override fun inject(view: FormFieldPickerProfession) {
        view.navigator = provisions.navigator()
    }

    override fun inject(activity: RegisterProfessionActivity) = provisions.injectSportActivity(activity)

    override fun inject(activity: RegisterSecurityQuestionsActivity) = provisions.injectSportActivity(activity)

    override fun inject(view: FormFieldTown) {
        view.navigator = provisions.navigator()
    }

    /**
     * Unlike the other picker screens, the town search also gets its own view model, set after the
     * common activity injection.
     */
    override fun inject(activity: TownSearchActivity) {
        provisions.injectSportActivity(activity)
        activity.viewModel = TownSearchViewModel(provisions.registerService())
    }

    /**
     * The only field here that is given both a view model and the navigator as members.
     */
    override fun inject(view: SecurityQuestionsFieldView) {
        view.viewModel = SecurityQuestionsViewModel(provisions.registerService())
        view.navigator = provisions.navigator()
    }

    /**
     * The civil id, tax number, referral and promo fields each get their own view model over the
     * register service.
     */
    override fun inject(view: CivilIdFieldView) {
        view.viewModel = CivilIdViewModel(provisions.registerService())
    }

    override fun inject(view: TaxNumberFieldView) {
        view.viewModel = TaxNumberViewModel(provisions.registerService())
    }

    override fun inject(view: ReferralFieldView) {
        view.viewModel = ReferralViewModel(provisions.registerService())
    }

    override fun inject(view: PromoFieldView) {
        view.viewModel = RegisterPromoViewModel(provisions.registerService())
    }

    /**
     * The bank account view's model reads the bank account manager rather than the register
     * service; the regulation behaviour is set alongside it.
     */
    override fun inject(view: BankAccountView) {
        view.viewModel = BankAccountViewModel(provisions.bankAccountManager())
        view.regulationBehavior = provisions.regulationBehavior()
    }

    /**
     * The activation code layout's model uses the document service, and the layout also receives
     * the analytics manager.
     */
    override fun inject(view: ActivationCodeLayout) {
        view.viewModel = ActivationViewModel(provisions.documentService())
        view.analyticsManager = provisions.analyticsManager()
    }

    /**
     * Here the navigator is passed into the view model's constructor instead of being set on the
     * view.
     */
    override fun inject(view: FormFieldTermsAndConditionView) {
        view.viewModel = TermsAndConditionViewModel(provisions.navigator())
    }

    /**
     * Builds a new GooglePlacesHelper on every call; the step must still call its initialize with
     * a context before fetching.
     */
    override fun inject(view: FormStep2View) {
        // The app's Places key; the country is the regulation's.
        view.googlePlacesHelper = GooglePlacesHelper(AppModule.getGoogleApiKey(), provisions.appConfiguration().appRegulation)
    }
}
