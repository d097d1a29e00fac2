package com.jaldavex.offer.sports.ui

import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import build.constants.AppRegulation
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import mo0.c_2
import p70.TurfManager

/**
 * Holds every dependency unresolved; nothing is fetched from them until get() is called.
 */
class SportsOfferProvider(
    private val resourcesProvider: vq0.a_2<ResourceProvider>,
    private val systemWrapper: vq0.a_2<SystemWrapper>,
    private val countryEnumConverter: vq0.a_2<CountryResolver>,
    private val sportEnumConverter: vq0.a_2<SportIdMapper>,
    private val appRegulation: vq0.a_2<AppRegulation>,
    private val turfManager: vq0.a_2<TurfManager>,
    private val meldaLioUseCase: vq0.a_2<GetMeldaLioBlockingUseCase>,
) : c_2<SportsViewStateConverter> {
    /**
     * Fetches each dependency again on every call and builds a new converter, so two calls never
     * return the same instance.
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
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            resourcesProvider: vq0.a_2<ResourceProvider>,
            systemWrapper: vq0.a_2<SystemWrapper>,
            countryEnumConverter: vq0.a_2<CountryResolver>,
            sportEnumConverter: vq0.a_2<SportIdMapper>,
            appRegulation: vq0.a_2<AppRegulation>,
            turfManager: vq0.a_2<TurfManager>,
            meldaLioUseCase: vq0.a_2<GetMeldaLioBlockingUseCase>,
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

        // Takes already resolved instances and passes them by position, so their order must match
        // the SportsViewStateConverter constructor.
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
