/*
 * Builds DepositThresholdDigestViewModel from injected Providers plus a DigestViewModel that the
 * caller passes in. The factory stores the Providers unresolved; provideViewModel calls get() on
 * each one and hands the results to createViewModel. That method maps the arguments onto the view
 * model constructor, renaming the validation use case parameter on the way. The static create
 * builds a factory from Providers, so dependencies are resolved at each provideViewModel call and
 * not when the factory is made.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.DigestFetchUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider

/**
 * Whether each get() returns a new or a shared instance depends on how the Provider is bound;
 * jobDelegate supplies the DepositThresholdViewModel that the built view model receives.
 */
class DepositThresholdViewModelFactory(
    private val appContext: Provider<Context>,
    private val skipDigestUseCase: Provider<SkipDigestUseCase>,
    private val countryInfoDelegate: Provider<DepositThresholdStore>,
    private val jobDelegate: Provider<DepositThresholdViewModel>,
    private val validateDigestDepositThresholdPersonalDataUseCase: Provider<DigestFetchUseCase>,
    private val digestDepositThresholdConverter: Provider<ThresholdPayloadBuilder>,
    private val digestViewStateConverter: Provider<DigestUiStateMapper>,
    private val countryInfoViewStateConverter: Provider<CountryInfoViewStateMapper>,
    private val jobViewStateConverter: Provider<AutocompleteStateMapper>,
    private val personalDataConverter: Provider<DigestResultMapper>,
) {
    /**
     * DigestViewModel is the only argument not taken from a Provider, so the caller supplies it on
     * each call.
     */
    fun provideViewModel(
        digestViewModel: DigestViewModel
    ): DepositThresholdDigestViewModel {
        return createViewModel(
            appContext = appContext.get(),
            digestViewModel = digestViewModel,
            skipDigestUseCase = skipDigestUseCase.get(),
            countryInfoDelegate = countryInfoDelegate.get(),
            jobDelegate = jobDelegate.get(),
            validateDigestDepositThresholdPersonalDataUseCase = validateDigestDepositThresholdPersonalDataUseCase.get(),
            digestDepositThresholdConverter = digestDepositThresholdConverter.get(),
            digestViewStateConverter = digestViewStateConverter.get(),
            countryInfoViewStateConverter = countryInfoViewStateConverter.get(),
            jobViewStateConverter = jobViewStateConverter.get(),
            personalDataConverter = personalDataConverter.get()
        )
    }

    companion object {
        /**
         * Needs no factory instance, so callers that already hold resolved dependencies can build
         * the view model directly; validateDigestDepositThresholdPersonalDataUseCase is passed on
         * as validateDigestPersonalDataUseCase.
         */
        fun createViewModel(
            appContext: Context,
            digestViewModel: DigestViewModel,
            skipDigestUseCase: SkipDigestUseCase,
            countryInfoDelegate: DepositThresholdStore,
            jobDelegate: DepositThresholdViewModel,
            validateDigestDepositThresholdPersonalDataUseCase: DigestFetchUseCase,
            digestDepositThresholdConverter: ThresholdPayloadBuilder,
            digestViewStateConverter: DigestUiStateMapper,
            countryInfoViewStateConverter: CountryInfoViewStateMapper,
            jobViewStateConverter: AutocompleteStateMapper,
            personalDataConverter: DigestResultMapper
        ): DepositThresholdDigestViewModel = DepositThresholdDigestViewModel(
            appContext = appContext,
            digestViewModel = digestViewModel,
            skipDigestUseCase = skipDigestUseCase,
            countryInfoDelegate = countryInfoDelegate,
            jobDelegate = jobDelegate,
            validateDigestPersonalDataUseCase = validateDigestDepositThresholdPersonalDataUseCase,
            digestDepositThresholdConverter = digestDepositThresholdConverter,
            digestViewStateConverter = digestViewStateConverter,
            countryInfoViewStateConverter = countryInfoViewStateConverter,
            jobViewStateConverter = jobViewStateConverter,
            personalDataConverter = personalDataConverter
        )

        /**
         * JvmStatic lets Java callers use DepositThresholdViewModelFactory.create without going
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            skipDigestUseCase: Provider<SkipDigestUseCase>,
            countryInfoDelegate: Provider<DepositThresholdStore>,
            jobDelegate: Provider<DepositThresholdViewModel>,
            validateDigestDepositThresholdPersonalDataUseCase: Provider<DigestFetchUseCase>,
            digestDepositThresholdConverter: Provider<ThresholdPayloadBuilder>,
            digestViewStateConverter: Provider<DigestUiStateMapper>,
            countryInfoViewStateConverter: Provider<CountryInfoViewStateMapper>,
            jobViewStateConverter: Provider<AutocompleteStateMapper>,
            personalDataConverter: Provider<DigestResultMapper>,
        ) = DepositThresholdViewModelFactory(
            appContext = appContext,
            skipDigestUseCase = skipDigestUseCase,
            countryInfoDelegate = countryInfoDelegate,
            jobDelegate = jobDelegate,
            validateDigestDepositThresholdPersonalDataUseCase = validateDigestDepositThresholdPersonalDataUseCase,
            digestDepositThresholdConverter = digestDepositThresholdConverter,
            digestViewStateConverter = digestViewStateConverter,
            countryInfoViewStateConverter = countryInfoViewStateConverter,
            jobViewStateConverter = jobViewStateConverter,
            personalDataConverter = personalDataConverter
        )
    }
}
