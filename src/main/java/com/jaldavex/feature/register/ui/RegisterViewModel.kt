/*
 * Defines the registration steps for the shared ProgressHeaderViewModel base. It lists the
 * destination ids in each step, the pages that show a close button, and a two-way mapping between
 * those ids and step names. The birthplace and address properties read from the base class's
 * registerRequest and write by replacing it with a changed copy. On resume it prefills the
 * birthplace country from the country repository when none is chosen. ViewModelFactory is the
 * injected entry point that builds an instance from a SavedStateHandle.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.meldalio.domain.usecase.FetchFeatureFlipsUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.feature.register.domain.usecase.PromocodeUseCase
import com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterStateUseCase
import com.jaldavex.feature.register.domain.usecase.RegistrationStateUseCase
import com.jaldavex.feature.register.domain.usecase.CompleteRegistrationUseCase
import com.jaldavex.feature.register.domain.usecase.UploadDocumentUseCase
import com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCase
import build.constants.AppEnvironment
import build.constants.AppRegulation
import app.registration.RegisterRequestFactory
import id.MeldaLioRelays
import geo.model.Country
import geo.model.Town
import io.reactivex.Single
import address.repository.CountryRepository
import app.regulation4.AppRegulationConfig
import regulation.RegisterRegulationBehavior
import app.network2.AuthRepository

/**
 * Every dependency except countryRepository is forwarded unchanged to ProgressHeaderViewModel;
 * countryRepository is kept here only for the country prefill in onResumeHook.
 */
class RegisterViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    meldaLioManager: MeldaLioRelays,
    registerManager: RegisterPresenter,
    environment: AppEnvironment,
    regulation: AppRegulation,
    registerRegulationBehavior: RegisterRegulationBehavior,
    referralRegulationBehavior: AppRegulationConfig,
    registerRepository: AuthRepository,
    iovationObservable: Single<String>,
    easyPeasyHelper: RegisterRequestFactory,
    private val countryRepository: CountryRepository,
    uploadDocumentsUseCase: UploadDocumentUseCase,
    requestMailCodeVerificationUseCase: CompleteRegistrationUseCase,
    postLoginDestinationManager: DestinationRelay,
    waitForMeldaLioFetchedUseCase: FeatureFlagsUseCase,
    fetchFeatureFlipsUseCase: FetchFeatureFlipsUseCase,
    observeReferralGodfatherUseCase: RegistrationStateUseCase,
    observePromocodeUseCase: RegisterStateUseCase,
    checkReferralCodeUseCase: ReferralCodeUseCase,
    checkPromocodeUseCase: PromocodeUseCase,
) : ProgressHeaderViewModel(
    appContext,
    savedStateHandle,
    meldaLioManager,
    registerManager,
    environment,
    regulation,
    registerRegulationBehavior,
    referralRegulationBehavior,
    registerRepository,
    iovationObservable,
    easyPeasyHelper,
    uploadDocumentsUseCase,
    requestMailCodeVerificationUseCase,
    postLoginDestinationManager,
    waitForMeldaLioFetchedUseCase,
    fetchFeatureFlipsUseCase,
    observeReferralGodfatherUseCase,
    observePromocodeUseCase,
    checkReferralCodeUseCase,
    checkPromocodeUseCase,
) {
    // Each inner list holds one id, in the order listed, and every id here has a name in
    // getStateFromPosition. The birthplace entry uses BIRTHPLACE_PLACEHOLDER, which maps to the name
    // "Birthplace".
    override fun getPagesPerSteps(): List<List<Int>> = listOf(
        listOf(RegisterConstants.GENDER),
        listOf(RegisterConstants.FIRST_NAMES),
        listOf(RegisterConstants.LASTNAME),
        listOf(RegisterConstants.BIRTHDATE),
        listOf(RegisterConstants.BIRTHPLACE_PLACEHOLDER),
        listOf(RegisterConstants.PROOF_OF_ID),
        listOf(RegisterConstants.USERNAME),
        listOf(RegisterConstants.PASSWORD),
        listOf(RegisterConstants.EMAIL),
        listOf(RegisterConstants.PHONE_NUMBER),
        listOf(RegisterConstants.ADDRESS),
        listOf(RegisterConstants.PROOF_OF_ADDRESS),
        listOf(RegisterConstants.OPTIN),
    )

    // EXTRA_PROMO_STEP and LAST_PROMO_STEP have no name in getStateFromPosition, so they map to null and
    // getPositionFromState never returns them.
    override fun getPagesWithCloseButton(): List<Int> = listOf(
        RegisterConstants.GODFATHER,
        RegisterConstants.PROMO,
        RegisterConstants.EXTRA_PROMO_STEP,
        RegisterConstants.LAST_PROMO_STEP,
    )

    override fun onResumeHook() {
        // The base hook runs first, and the country work below is added after it.
        super.onResumeHook()
        // A country from the stream is taken only while selectedCountry is null, so a country
        // already picked is not replaced by a later emission. The subscription goes through
        // addPauseDisposable, so each resume subscribes again.
        countryRepository.countryStream
            .subscribe { if (selectedCountry == null) selectedCountry = it }
            .addPauseDisposable()
        // The refresh is requested after subscribing, so a value it pushes onto the stream reaches
        // the subscriber above.
        countryRepository.refresh()
    }

    // This must stay the inverse of getPositionFromState, e.g.
    // getPositionFromState(getStateFromPosition(RegisterConstants.EMAIL)) gives EMAIL back. A null or unlisted id
    // gives null.
    override fun getStateFromPosition(position: Int?): String? =
        when (position) {
            RegisterConstants.GENDER -> "Gender"
            RegisterConstants.FIRST_NAMES -> "FirstNames"
            RegisterConstants.LASTNAME -> "Lastname"
            RegisterConstants.BIRTHDATE -> "Birthdate"
            RegisterConstants.USERNAME -> "Username"
            RegisterConstants.PROOF_OF_ID -> "ProofOfId"
            RegisterConstants.PASSWORD -> "Password"
            RegisterConstants.EMAIL -> "Email"
            RegisterConstants.PHONE_NUMBER -> "PhoneNumber"
            RegisterConstants.ADDRESS -> "Address"
            RegisterConstants.PROOF_OF_ADDRESS -> "ProofOfAddress"
            RegisterConstants.BIRTHPLACE_PLACEHOLDER -> "Birthplace"
            RegisterConstants.OPTIN -> "Optin"
            // GODFATHER and PROMO are not in getPagesPerSteps but still have names, so these two
            // close-button pages round-trip through both mappings.
            RegisterConstants.GODFATHER -> "Godfather"
            RegisterConstants.PROMO -> "Promo"
            else -> null
        }

    // Reads come straight from registerRequest, so this always shows the birthplace country held
    // in the request.
    var selectedCountry: Country?
        get() = registerRequest.birthplaceCountry
        set(value) {
            // The request is replaced, not changed in place: copy alters only birthplaceCountry.
            // For example, setting a country after a town keeps both.
            registerRequest = registerRequest.copy(birthplaceCountry = value)
        }

    var selectedPlace: Town?
        get() = registerRequest.birthplaceTown
        set(value) {
            // Same copy-and-replace as above, touching only birthplaceTown.
            registerRequest = registerRequest.copy(birthplaceTown = value)
        }

    // The address step's three fields, kept in the register steps like the birthplace above.
    var city: String?
        get() = registerRequest.address
        set(value) {
            // city is stored in the request's address field.
            registerRequest = registerRequest.copy(address = value)
        }

    var streetLine: String?
        get() = registerRequest.additionalAddress
        set(value) {
            // streetLine is stored in the request's additionalAddress field.
            registerRequest = registerRequest.copy(additionalAddress = value)
        }

    var addressState: Town?
        get() = registerRequest.town
        set(value) {
            // addressState holds a Town in the request's town field, separate from the birthplace
            // town kept in birthplaceTown.
            registerRequest = registerRequest.copy(town = value)
        }

    // Matching is exact and case-sensitive, so "email" or null gives null. A new field needs an
    // entry here and in getStateFromPosition.
    override fun getPositionFromState(step: String): Int? =
        when (step) {
            "Godfather" -> RegisterConstants.GODFATHER
            "Lastname" -> RegisterConstants.LASTNAME
            "Birthplace" -> RegisterConstants.BIRTHPLACE_PLACEHOLDER
            "Username" -> RegisterConstants.USERNAME
            "Email" -> RegisterConstants.EMAIL
            "Optin" -> RegisterConstants.OPTIN
            "Promo" -> RegisterConstants.PROMO
            "PhoneNumber" -> RegisterConstants.PHONE_NUMBER
            "Address" -> RegisterConstants.ADDRESS
            "Birthdate" -> RegisterConstants.BIRTHDATE
            "ProofOfAddress" -> RegisterConstants.PROOF_OF_ADDRESS
            "ProofOfId" -> RegisterConstants.PROOF_OF_ID
            "Password" -> RegisterConstants.PASSWORD
            "FirstNames" -> RegisterConstants.FIRST_NAMES
            "Gender" -> RegisterConstants.GENDER
            else -> null
        }

    // The activity's injected factory. Its saved-state factory calls create with the handle it
    // builds, so each instance gets the activity's SavedStateHandle.
    interface ViewModelFactory {
        fun create(handle: SavedStateHandle): RegisterViewModel
    }
}
