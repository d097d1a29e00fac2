/*
 * Builds RegisterViewModel instances from twenty javax.inject providers and a SavedStateHandle.
 * The companion create stores the providers in a new factory and resolves none of them. Each
 * create or createViewModel call on the instance resolves every provider once and passes the
 * results, with the handle, to the companion createViewModel, which calls the RegisterViewModel
 * constructor. Resolution happens per view model rather than per factory. Arguments are positional
 * everywhere, so the constructor, both createViewModel methods and the companion create share one
 * order and must be edited together.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.jaldavex.core.meldalio.domain.usecase.FetchFeatureFlipsUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.feature.register.domain.usecase.CompleteRegistrationUseCase
import com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCase
import com.jaldavex.feature.register.domain.usecase.PromocodeUseCase
import com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterStateUseCase
import com.jaldavex.feature.register.domain.usecase.RegistrationStateUseCase
import com.jaldavex.feature.register.domain.usecase.UploadDocumentUseCase
import address.repository.CountryRepository
import regulation.RegisterRegulationBehavior
import app.network2.AuthRepository
import id.MeldaLioRelays
import javax.inject.Provider
import io.reactivex.Single
import app.regulation4.AppRegulationConfig
import app.registration.RegisterRequestFactory

/**
 * Holds only Provider references, never resolved instances, so building the factory stays cheap.
 * Each view model gets whatever instance a provider returns at the moment it is built. Whether
 * that is new or shared depends on how the provider is bound, which this class does not decide.
 * The blank line splits off the four referral and promocode providers, which come last in every
 * argument list.
 */
internal class RegisterViewModelFactory(
    private val appContext: Provider<Context>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val registerManager: Provider<RegisterPresenter>,
    private val environment: Provider<AppEnvironment>,
    private val regulation: Provider<AppRegulation>,
    private val registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
    private val referralRegulationBehavior: Provider<AppRegulationConfig>,
    private val registerRepository: Provider<AuthRepository>,
    private val iovationObservable: Provider<Single<String>>,
    private val easyPeasyHelper: Provider<RegisterRequestFactory>,
    private val countryRepository: Provider<CountryRepository>,
    private val uploadDocumentsUseCase: Provider<UploadDocumentUseCase>,
    private val requestMailCodeVerificationUseCase: Provider<CompleteRegistrationUseCase>,
    private val postLoginDestinationManager: Provider<DestinationRelay>,
    private val waitForMeldaLioFetchedUseCase: Provider<FeatureFlagsUseCase>,
    private val fetchFeatureFlipsUseCase: Provider<FetchFeatureFlipsUseCase>,

    private val observeReferralGodfatherUseCase: Provider<RegistrationStateUseCase>,
    private val observePromocodeUseCase: Provider<RegisterStateUseCase>,
    private val checkReferralCodeUseCase: Provider<ReferralCodeUseCase>,
    private val checkPromocodeUseCase: Provider<PromocodeUseCase>
) : RegisterViewModel.ViewModelFactory {
    /**
     * The interface entry point. It delegates to the member createViewModel, so a caller going
     * through DelegatingViewModelFactory and one calling this directly build the view model the
     * same way.
     */
    override fun create(handle: SavedStateHandle): RegisterViewModel = createViewModel(handle)

    /**
     * Calls get on each provider exactly once, in declaration order, and puts the handle second to
     * match the constructor. If any get throws, the remaining providers are not resolved and no
     * view model is created. Two calls produce two view models, each with its own round of get
     * calls.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext.get(),
        savedStateHandle,
        meldaLioManager.get(),
        registerManager.get(),
        environment.get(),
        regulation.get(),
        registerRegulationBehavior.get(),
        referralRegulationBehavior.get(),
        registerRepository.get(),
        iovationObservable.get(),
        easyPeasyHelper.get(),
        countryRepository.get(),
        uploadDocumentsUseCase.get(),
        requestMailCodeVerificationUseCase.get(),
        postLoginDestinationManager.get(),
        waitForMeldaLioFetchedUseCase.get(),
        fetchFeatureFlipsUseCase.get(),
        observeReferralGodfatherUseCase.get(),
        observePromocodeUseCase.get(),
        checkReferralCodeUseCase.get(),
        checkPromocodeUseCase.get()
    )

    companion object {
        // JvmStatic lets generated or Java code call RegisterViewModelFactory.create directly,
        // without going through Companion. It only wraps the twenty providers in a new factory and
        // leaves every one of them unresolved.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            meldaLioManager: Provider<MeldaLioRelays>,
            registerManager: Provider<RegisterPresenter>,
            environment: Provider<AppEnvironment>,
            regulation: Provider<AppRegulation>,
            registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
            referralRegulationBehavior: Provider<AppRegulationConfig>,
            registerRepository: Provider<AuthRepository>,
            iovationObservable: Provider<Single<String>>,
            easyPeasyHelper: Provider<RegisterRequestFactory>,
            countryRepository: Provider<CountryRepository>,
            uploadDocumentsUseCase: Provider<UploadDocumentUseCase>,
            requestMailCodeVerificationUseCase: Provider<CompleteRegistrationUseCase>,
            postLoginDestinationManager: Provider<DestinationRelay>,
            waitForMeldaLioFetchedUseCase: Provider<FeatureFlagsUseCase>,
            fetchFeatureFlipsUseCase: Provider<FetchFeatureFlipsUseCase>,
            observeReferralGodfatherUseCase: Provider<RegistrationStateUseCase>,
            observePromocodeUseCase: Provider<RegisterStateUseCase>,
            checkReferralCodeUseCase: Provider<ReferralCodeUseCase>,
            checkPromocodeUseCase: Provider<PromocodeUseCase>
        ) = RegisterViewModelFactory(
            appContext,
            meldaLioManager,
            registerManager,
            environment,
            regulation,
            registerRegulationBehavior,
            referralRegulationBehavior,
            registerRepository,
            iovationObservable,
            easyPeasyHelper,
            countryRepository,
            uploadDocumentsUseCase,
            requestMailCodeVerificationUseCase,
            postLoginDestinationManager,
            waitForMeldaLioFetchedUseCase,
            fetchFeatureFlipsUseCase,
            observeReferralGodfatherUseCase,
            observePromocodeUseCase,
            checkReferralCodeUseCase,
            checkPromocodeUseCase
        )

        // Takes already resolved instances, so a view model can be built without any providers,
        // for example with hand-made objects. It is not JvmStatic, so Java callers reach it
        // through Companion. It forwards all twenty-one arguments in the same order as
        // RegisterViewModel's constructor.
        fun createViewModel(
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
            countryRepository: CountryRepository,
            uploadDocumentsUseCase: UploadDocumentUseCase,
            requestMailCodeVerificationUseCase: CompleteRegistrationUseCase,
            postLoginDestinationManager: DestinationRelay,
            waitForMeldaLioFetchedUseCase: FeatureFlagsUseCase,
            fetchFeatureFlipsUseCase: FetchFeatureFlipsUseCase,
            observeReferralGodfatherUseCase: RegistrationStateUseCase,
            observePromocodeUseCase: RegisterStateUseCase,
            checkReferralCodeUseCase: ReferralCodeUseCase,
            checkPromocodeUseCase: PromocodeUseCase
        ) = RegisterViewModel(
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
            countryRepository,
            uploadDocumentsUseCase,
            requestMailCodeVerificationUseCase,
            postLoginDestinationManager,
            waitForMeldaLioFetchedUseCase,
            fetchFeatureFlipsUseCase,
            observeReferralGodfatherUseCase,
            observePromocodeUseCase,
            checkReferralCodeUseCase,
            checkPromocodeUseCase
        )
    }
}
