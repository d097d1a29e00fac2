/*
 * Gathers the sign-up graph's ids in one object: the navigation host, the step destinations,
 * aliases of those destinations, and the actions between steps. Screens and view models then
 * compare and navigate with the same values. Most layout-style names are aliases of a step id, so
 * changing a step id changes its alias too. The action ids name a fixed start and target, and a
 * step with several exits has one action per exit.
 */
package com.jaldavex.feature.register.ui

/**
 * Resource ids of the sign-up flow (res/xml/register_nav_graph.xml, R.navigation.register_nav_graph).
 * A step is known by its destination id: RegisterActivity hands destination.id to the view model,
 * RegisterViewModel maps it to its field name, and each step view model's layout/step id is the
 * same destination id, so it can tell whether it is the step on screen.
 */
object RegisterConstants {
    /**
     * Id of the navigation host that holds the sign-up steps, not of a step; it equals none of the
     * destination ids below.
     */
    @JvmField val NAV_HOST = R.id.register_nav_host_fragment

    // Steps, in the order RegisterViewModel lists them.
    @JvmField val GENDER = R.id.registerGenderFragment
    @JvmField val FIRST_NAMES = R.id.registerFirstNamesFragment
    @JvmField val LASTNAME = R.id.registerLastnameFragment
    @JvmField val BIRTHDATE = R.id.registerBirthdateFragment
    /**
     * Despite its name, this holds the birthplace destination id, the same value as
     * birthplaceLayout below.
     */
    @JvmField val BIRTHPLACE_PLACEHOLDER = R.id.registerBirthplaceFragment
    @JvmField val PROOF_OF_ID = R.id.registerProofOfIdFragment
    @JvmField val USERNAME = R.id.registerUsernameFragment
    @JvmField val PASSWORD = R.id.registerPasswordFragment
    @JvmField val EMAIL = R.id.registerEmailFragment
    @JvmField val PHONE_NUMBER = R.id.registerPhoneNumberFragment
    @JvmField val ADDRESS = R.id.registerAddressFragment
    @JvmField val PROOF_OF_ADDRESS = R.id.registerProofOfAddressFragment
    @JvmField val OPTIN = R.id.registerOptinFragment

    // Promo steps: the godfather and promo code pages, then the two opt-in follow-up pages.
    @JvmField val GODFATHER = R.id.registerGodfatherFragment
    @JvmField val PROMO = R.id.registerPromoFragment
    /**
     * The second and third opt-in destinations, reached from OPTIN by actionOptinToOptinSecond and
     * actionOptinToOptinThird.
     */
    @JvmField val EXTRA_PROMO_STEP = R.id.registerOptinSecondFragment
    @JvmField val LAST_PROMO_STEP = R.id.registerOptinThirdFragment

    // Each step view model's own id: its destination.
    @JvmField val GENDER_LAYOUT = GENDER
    @JvmField val firstNamesLayoutId = FIRST_NAMES
    @JvmField val lastnameStep = LASTNAME
    @JvmField val birthdateLayoutId = BIRTHDATE
    @JvmField val birthplaceLayout = BIRTHPLACE_PLACEHOLDER
    @JvmField val PROOF_OF_ID_LAYOUT = PROOF_OF_ID
    @JvmField val usernameLayoutId = USERNAME
    @JvmField val addressStep = ADDRESS
    @JvmField val proofOfAddressLayout = PROOF_OF_ADDRESS
    /**
     * Not an alias: this is the postal proof-of-address destination, absent from the step list
     * above, and the start of POSTAL_DESTINATION_ROUTE and POSTAL_ADDRESS_ROUTE.
     */
    @JvmField val PROOF_OF_ADDRESS_STEP_INDEX = R.id.registerProofOfAddressPostalFragment
    @JvmField val r_fragment_optin = OPTIN
    @JvmField val GODFATHER_STEP_INDEX = GODFATHER
    @JvmField val PROMO_LAYOUT = PROMO
    /**
     * A string resource id placed among the destination aliases; it names no step.
     */
    @JvmField val emailTitle = R.string.emailTitle

    // Actions: each step's way on.
    @JvmField val GENDER_DESTINATION_ROUTE = R.id.action_registerGenderFragment_to_registerFirstNamesFragment
    /**
     * Gender has two exits: on to first names, or straight to the opt-in step, passing over every
     * step between.
     */
    @JvmField val GENDER_EDIT_DESTINATION_ROUTE = R.id.action_registerGenderFragment_to_registerOptinFragment
    @JvmField val FIRSTNAMES_DESTINATION_ROUTE = R.id.action_registerFirstNamesFragment_to_registerLastnameFragment
    @JvmField val actionNameToNext = R.id.action_registerLastnameFragment_to_registerBirthdateFragment
    @JvmField val BIRTHDATE_DESTINATION_ROUTE = R.id.action_registerBirthdateFragment_to_registerBirthplaceFragment
    @JvmField val BIRTHPLACE_DESTINATION_ROUTE = R.id.action_registerBirthplaceFragment_to_registerProofOfIdFragment
    /**
     * Birthplace goes either to proof of ID or, through this action, directly to username.
     */
    @JvmField val BIRTHPLACE_EDIT_DESTINATION_ROUTE = R.id.action_registerBirthplaceFragment_to_registerUsernameFragment
    @JvmField val actionUsernameToNext = R.id.action_registerUsernameFragment_to_registerPasswordFragment
    /**
     * Username's second exit jumps to opt-in instead of password.
     */
    @JvmField val actionUsernameToAlternate = R.id.action_registerUsernameFragment_to_registerOptinFragment
    @JvmField val actionPasswordToNext = R.id.action_registerPasswordFragment_to_registerEmailFragment
    @JvmField val EMAIL_DESTINATION_ROUTE = R.id.action_registerEmailFragment_to_registerPhoneNumberFragment
    @JvmField val actionPhoneNumberToNext = R.id.action_registerPhoneNumberFragment_to_registerAddressFragment
    @JvmField val ADDRESS_DESTINATION_ROUTE = R.id.action_registerAddressFragment_to_registerOptinFragment
    /**
     * Address goes either to opt-in or to proof of address, which branches three ways below.
     */
    @JvmField val ADDRESS_EDIT_DESTINATION_ROUTE = R.id.action_registerAddressFragment_to_registerProofOfAddressFragment
    /**
     * Proof of address has three exits: this one to opt-in, stepTwoAction to the document type
     * page and stepThreeAction to the postal page.
     */
    @JvmField val stepOneAction = R.id.action_registerProofOfAddressFragment_to_registerOptinFragment
    /**
     * These four ids are read from reg.jaldavex.sport.R rather than the unqualified R used by the
     * other fields.
     */
    @JvmField val POSTAL_DESTINATION_ROUTE = reg.jaldavex.sport.R.id.action_registerProofOfAddressPostalFragment_to_registerOptinFragment
    /**
     * The postal page goes on to opt-in or back to the address step.
     */
    @JvmField val POSTAL_ADDRESS_ROUTE = reg.jaldavex.sport.R.id.action_registerProofOfAddressPostalFragment_to_registerAddressFragment
    @JvmField val DOCUMENT_TYPE_DESTINATION_ROUTE = reg.jaldavex.sport.R.id.action_registerProofOfAddressDocumentTypeFragment_to_registerOptinFragment
    @JvmField val PROOF_OF_ID_DESTINATION_ROUTE = reg.jaldavex.sport.R.id.action_registerProofOfIdFragment_to_registerUsernameFragment
    @JvmField val stepTwoAction = R.id.action_registerProofOfAddressFragment_to_registerProofOfAddressDocumentTypeFragment
    @JvmField val stepThreeAction = R.id.action_registerProofOfAddressFragment_to_registerProofOfAddressPostalFragment
    @JvmField val actionOptinToOptinSecond = R.id.action_registerOptinFragment_to_registerOptinSecondFragment
    @JvmField val actionOptinToOptinThird = R.id.action_registerOptinFragment_to_registerOptinThirdFragment
    /**
     * From opt-in, this action leads to the outro dialog destination; the two actions above lead
     * to the second and third opt-in pages instead.
     */
    @JvmField val actionRegisterOptinFragmentToRegisterOutroDialogFragment =
        R.id.action_registerOptinFragment_to_registerOutroDialogFragment
}
