/*
 * Builds SplashPresenter instances from injection Providers, with one Provider held for each
 * constructor dependency. Each call to get() calls get() on every Provider, so each new presenter
 * receives whatever instance its Provider hands out at that moment. The resolved values are then
 * passed in constructor order to newInstance. The static create wraps a set of Providers in a
 * factory. newInstance builds a presenter directly when the dependencies are already resolved.
 */
package com.jaldavex.feature.splash.ui

import android.content.Context
import app.analytics7.AnalyticsManagerWrapper
import app.platform.SystemWrapper
import app.splash.NoConnectionErrorMapper
import app.splash.StartupDataUseCase
import app.usecase.ClearResourcesUseCase
import app.usecase.UpdateResourceUseCase
import com.jaldavex.core.authentication.domain.usecase.ObserveAuthenticationUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCase
import network.IsNetworkAvailableUseCase
import splash.factories.AppLaunchChecker
import javax.inject.Provider

/**
 * Fields follow the order of SplashPresenter's constructor parameters. Each type appears once, so
 * passing them in the wrong order fails to compile.
 */
class SplashPresenterFactory(
    private val appContextProvider: Provider<Context>,
    private val fetchSplashDataUseCaseProvider: Provider<StartupDataUseCase>,
    private val isNetworkAvailableUseCaseProvider: Provider<IsNetworkAvailableUseCase>,
    private val appCompatibilityHelperProvider: Provider<AppLaunchChecker>,
    private val networkErrorMapperProvider: Provider<NoConnectionErrorMapper>,
    private val analyticsManagerProvider: Provider<AnalyticsManagerWrapper>,
    private val localizationRestrictionUseCaseProvider: Provider<ObserveAuthenticationUseCase>,
    private val resetDisplayRatingPopupUseCaseProvider: Provider<ResetRatingIfNeededUseCase>,
    private val enrichStartupMeasureUseCaseProvider: Provider<UpdateResourceUseCase>,
    private val cancelStartupMeasureUseCaseProvider: Provider<ClearResourcesUseCase>,
    private val systemWrapperProvider: Provider<SystemWrapper>,
) {
    /**
     * Returns a new presenter on every call, and nothing is cached here.
     */
    fun get(): SplashPresenter {
        return newInstance(
            appContextProvider.get(),
            fetchSplashDataUseCaseProvider.get(),
            isNetworkAvailableUseCaseProvider.get(),
            appCompatibilityHelperProvider.get(),
            networkErrorMapperProvider.get(),
            analyticsManagerProvider.get(),
            localizationRestrictionUseCaseProvider.get(),
            resetDisplayRatingPopupUseCaseProvider.get(),
            enrichStartupMeasureUseCaseProvider.get(),
            cancelStartupMeasureUseCaseProvider.get(),
            systemWrapperProvider.get(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use SplashPresenterFactory.create directly. newInstance has
         * no such annotation, so from Java it is reached through the Companion.
         */
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            fetchSplashDataUseCaseProvider: Provider<StartupDataUseCase>,
            isNetworkAvailableUseCaseProvider: Provider<IsNetworkAvailableUseCase>,
            appCompatibilityHelperProvider: Provider<AppLaunchChecker>,
            networkErrorMapperProvider: Provider<NoConnectionErrorMapper>,
            analyticsManagerProvider: Provider<AnalyticsManagerWrapper>,
            localizationRestrictionUseCaseProvider: Provider<ObserveAuthenticationUseCase>,
            resetDisplayRatingPopupUseCaseProvider: Provider<ResetRatingIfNeededUseCase>,
            enrichStartupMeasureUseCaseProvider: Provider<UpdateResourceUseCase>,
            cancelStartupMeasureUseCaseProvider: Provider<ClearResourcesUseCase>,
            systemWrapperProvider: Provider<SystemWrapper>,
        ): SplashPresenterFactory {
            // The Providers are stored as given and are not called until get().
            return SplashPresenterFactory(
                appContextProvider,
                fetchSplashDataUseCaseProvider,
                isNetworkAvailableUseCaseProvider,
                appCompatibilityHelperProvider,
                networkErrorMapperProvider,
                analyticsManagerProvider,
                localizationRestrictionUseCaseProvider,
                resetDisplayRatingPopupUseCaseProvider,
                enrichStartupMeasureUseCaseProvider,
                cancelStartupMeasureUseCaseProvider,
                systemWrapperProvider,
            )
        }

        /**
         * Takes already-resolved dependencies, so it can build a presenter without any Provider.
         */
        fun newInstance(
            appContext: Context,
            fetchSplashDataUseCase: StartupDataUseCase,
            isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
            appCompatibilityHelper: AppLaunchChecker,
            networkErrorMapper: NoConnectionErrorMapper,
            analyticsManager: AnalyticsManagerWrapper,
            localizationRestrictionUseCase: ObserveAuthenticationUseCase,
            resetDisplayRatingPopupUseCase: ResetRatingIfNeededUseCase,
            enrichStartupMeasureUseCase: UpdateResourceUseCase,
            cancelStartupMeasureUseCase: ClearResourcesUseCase,
            systemWrapper: SystemWrapper,
        ): SplashPresenter {
            // Arguments are passed positionally in the same order as the constructor declares
            // them.
            return SplashPresenter(
                appContext,
                fetchSplashDataUseCase,
                isNetworkAvailableUseCase,
                appCompatibilityHelper,
                networkErrorMapper,
                analyticsManager,
                localizationRestrictionUseCase,
                resetDisplayRatingPopupUseCase,
                enrichStartupMeasureUseCase,
                cancelStartupMeasureUseCase,
                systemWrapper,
            )
        }
    }
}
