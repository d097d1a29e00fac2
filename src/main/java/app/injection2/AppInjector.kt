/*
 * Declares one members-injection method for each registration screen: the registration activity,
 * each of its step fragments and the outro dialog. The Application hands out an implementation
 * through RegisterInjectorProvider.injector(), and each screen passes itself to the overload for
 * its own type. The overload that runs is chosen at compile time from the argument's declared
 * type, so a screen added to the flow needs its own method here before its members can be
 * injected.
 */
package app.injection2

import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.register.ui.address.RegisterAddressFragment
import com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment
import com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragment
import com.jaldavex.feature.register.ui.email.RegisterEmailFragment
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment
import com.jaldavex.feature.register.ui.gender.RegisterGenderFragment
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment
import com.jaldavex.feature.register.ui.name.RegisterLastnameFragment
import com.jaldavex.feature.register.ui.optin.RegisterOptinFragment
import com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment
import com.jaldavex.feature.register.ui.password.RegisterPasswordFragment
import com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment
import com.jaldavex.feature.register.ui.promo.RegisterPromoFragment
import com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment
import com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment
import com.jaldavex.feature.register.ui.username.RegisterUsernameFragment

/** Injects the registration screens; the app's component implements it. */
interface AppInjector {
    /**
     * The host activity of the flow; its fragments are injected through their own overloads below,
     * not through this one.
     */
    fun inject(activity: RegisterActivity)
    fun inject(fragment: RegisterAddressFragment)
    fun inject(fragment: RegisterBirthdateFragment)
    fun inject(fragment: RegisterBirthplaceFragment)
    fun inject(fragment: RegisterEmailFragment)
    fun inject(fragment: RegisterFirstNamesFragment)
    fun inject(fragment: RegisterGenderFragment)
    fun inject(fragment: RegisterGodfatherFragment)
    fun inject(fragment: RegisterLastnameFragment)
    fun inject(fragment: RegisterOptinFragment)
    /**
     * The outro is a dialog fragment, but it is injected the same way as the step screens.
     */
    fun inject(fragment: RegisterOutroDialogFragment)
    fun inject(fragment: RegisterPasswordFragment)
    fun inject(fragment: RegisterPhoneNumberFragment)
    fun inject(fragment: RegisterPromoFragment)
    fun inject(fragment: RegisterProofOfAddressFragment)
    /**
     * The document type and postal screens belong to the proof of address step, yet each one is a
     * separate type and so needs its own method.
     */
    fun inject(fragment: RegisterProofOfAddressDocumentTypeFragment)
    fun inject(fragment: RegisterProofOfAddressPostalFragment)
    fun inject(fragment: RegisterProofOfIdFragment)
    fun inject(fragment: RegisterUsernameFragment)
}
