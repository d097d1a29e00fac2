/*
 * Builds SportsViewStateConverter instances through Dagger's Factory interface from seven injected
 * providers. create only wraps the providers. get resolves all of them at call time and hands the
 * resulting dependencies to createViewModel. createViewModel is the one place where the
 * converter's constructor runs, and because it takes plain dependencies it can be called without
 * providers.
 */
package com.jaldavex.offer.sports.ui

import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import build.constants.AppRegulation
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import dagger.internal.Factory
import turf.TurfManager

/**
 * Holds providers rather than instances, so no dependency is resolved until get runs.
 */
class SportsOfferProvider(
    private val resourcesProvider: javax.inject.Provider<ResourceProvider>,
    private val systemWrapper: javax.inject.Provider<SystemWrapper>,
    private val countryEnumConverter: javax.inject.Provider<CountryResolver>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
    private val appRegulation: javax.inject.Provider<AppRegulation>,
    private val turfManager: javax.inject.Provider<TurfManager>,
    private val meldaLioUseCase: javax.inject.Provider<GetMeldaLioBlockingUseCase>,
) : Factory<SportsViewStateConverter> {
    /**
     * Calls every provider on each invocation, so each get returns a newly constructed converter;
     * whether the dependencies inside it are shared depends on how each provider is bound.
     */
    override fun get(): SportsViewStateConverter = createViewModel(
        resourcesProvider = resourcesProvider.get(),
        systemWrapper = systemWrapper.get(),
        countryEnumConverter = countryEnumConverter.get(),
        sportEnumConverter = sportEnumConverter.get(),
        appRegulation = appRegulation.get(),
        turfManager = turfManager.get(),
        meldaLioUseCase = meldaLioUseCase.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers; it resolves none of the
        // providers.
        @JvmStatic
        fun create(
            resourcesProvider: javax.inject.Provider<ResourceProvider>,
            systemWrapper: javax.inject.Provider<SystemWrapper>,
            countryEnumConverter: javax.inject.Provider<CountryResolver>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
            appRegulation: javax.inject.Provider<AppRegulation>,
            turfManager: javax.inject.Provider<TurfManager>,
            meldaLioUseCase: javax.inject.Provider<GetMeldaLioBlockingUseCase>,
        ): SportsOfferProvider =
            SportsOfferProvider(
                resourcesProvider,
                systemWrapper,
                countryEnumConverter,
                sportEnumConverter,
                appRegulation,
                turfManager,
                meldaLioUseCase,
            )

        // Passes its arguments to the constructor positionally, in the same order as its parameter
        // list.
        fun createViewModel(
            resourcesProvider: ResourceProvider,
            systemWrapper: SystemWrapper,
            countryEnumConverter: CountryResolver,
            sportEnumConverter: SportIdMapper,
            appRegulation: AppRegulation,
            turfManager: TurfManager,
            meldaLioUseCase: GetMeldaLioBlockingUseCase,
        ): SportsViewStateConverter =
            SportsViewStateConverter(
                resourcesProvider,
                systemWrapper,
                countryEnumConverter,
                sportEnumConverter,
                appRegulation,
                turfManager,
                meldaLioUseCase,
            )
    }
}
