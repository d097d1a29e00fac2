/*
 * Builds the sports list view model from injected providers in two steps. The class holds one
 * Provider per dependency. Its createPresenter calls get() on each one and passes the results to
 * the companion's createPresenter, which calls the SportsListViewModel constructor. The
 * companion's create builds the factory from the same providers. Nothing is cached between calls,
 * and no field is ever reassigned.
 */
package com.jaldavex.offer.sports.ui

import app.analytics3.SportsAnalyticsTracker
import android.content.Context
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.sport.domain.SportsMenuRepository
import com.jaldavex.user.token.SingleUseTokenUseCase
import javax.inject.Provider
import error.logging.ErrorReporter
import app.platform.SystemWrapper
import turf.TurfManager
import app.xcell.analytics.XcellCtaAnalytics

/**
 * The seventeen providers are stored unresolved, so no dependency is fetched until createPresenter
 * runs. turfAppsFlyerUrl and turfBaseUrl are both Provider<String>, so the compiler cannot catch
 * them being swapped; only their position tells them apart.
 */
public class SportsPresenterFactory(
    private val appContext: Provider<Context>,
    private val sportsViewStateConverter: Provider<SportsViewStateConverter>,
    private val sportsManager: Provider<SportsMenuRepository>,
    private val sportAnalyticsManager: Provider<SportsAnalyticsTracker>,
    private val turfManager: Provider<TurfManager>,
    private val turfAnalyticsManager: Provider<XcellCtaAnalytics>,
    private val getSingleUseTokenUseCase: Provider<SingleUseTokenUseCase>,
    private val getRefreshTokenUseCase: Provider<GetRefreshToken>,
    private val turfAppsFlyerUrl: Provider<String>,
    private val turfBaseUrl: Provider<String>,
    private val exceptionLogger: Provider<ErrorReporter>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
) {
    /**
     * Each call resolves every provider again, in declaration order, and returns a new view model.
     * Whether the dependencies themselves are shared between view models depends on how each
     * provider is bound. An exception thrown by any get() propagates before the view model is
     * constructed.
     */
    public fun createPresenter(): SportsListViewModel =
        createPresenter(
            appContext.get(),
            sportsViewStateConverter.get(),
            sportsManager.get(),
            sportAnalyticsManager.get(),
            turfManager.get(),
            turfAnalyticsManager.get(),
            getSingleUseTokenUseCase.get(),
            getRefreshTokenUseCase.get(),
            turfAppsFlyerUrl.get(),
            turfBaseUrl.get(),
            exceptionLogger.get(),
            startApdexMeasureUseCase.get(),
            stopApdexMeasureUseCase.get(),
            cancelApdexMeasureUseCase.get(),
            systemWrapper.get(),
            toggleSelectionUseCase.get(),
            coinLocationUseCase.get()
        )

    public companion object {
        // JvmStatic also exposes create as a static method on the class, so Java callers need not
        // go through the Companion object.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            sportsViewStateConverter: Provider<SportsViewStateConverter>,
            sportsManager: Provider<SportsMenuRepository>,
            sportAnalyticsManager: Provider<SportsAnalyticsTracker>,
            turfManager: Provider<TurfManager>,
            turfAnalyticsManager: Provider<XcellCtaAnalytics>,
            getSingleUseTokenUseCase: Provider<SingleUseTokenUseCase>,
            getRefreshTokenUseCase: Provider<GetRefreshToken>,
            turfAppsFlyerUrl: Provider<String>,
            turfBaseUrl: Provider<String>,
            exceptionLogger: Provider<ErrorReporter>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            ): SportsPresenterFactory =
            SportsPresenterFactory(
                appContext,
                sportsViewStateConverter,
                sportsManager,
                sportAnalyticsManager,
                turfManager,
                turfAnalyticsManager,
                getSingleUseTokenUseCase,
                getRefreshTokenUseCase,
                turfAppsFlyerUrl,
                turfBaseUrl,
                exceptionLogger,
                startApdexMeasureUseCase,
                stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase,
                systemWrapper,
                toggleSelectionUseCase,
                coinLocationUseCase
            )

        // Arguments are passed positionally, so their order must match the SportsListViewModel
        // parameters. Adding a dependency means extending this list, create and the instance
        // createPresenter together, keeping one order throughout.
        public fun createPresenter(
            appContext: Context,
            sportsViewStateConverter: SportsViewStateConverter,
            sportsManager: SportsMenuRepository,
            sportAnalyticsManager: SportsAnalyticsTracker,
            turfManager: TurfManager,
            turfAnalyticsManager: XcellCtaAnalytics,
            getSingleUseTokenUseCase: SingleUseTokenUseCase,
            getRefreshTokenUseCase: GetRefreshToken,
            turfAppsFlyerUrl: String,
            turfBaseUrl: String,
            exceptionLogger: ErrorReporter,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            ): SportsListViewModel =
            SportsListViewModel(
                appContext,
                sportsViewStateConverter,
                sportsManager,
                sportAnalyticsManager,
                turfManager,
                turfAnalyticsManager,
                getSingleUseTokenUseCase,
                getRefreshTokenUseCase,
                turfAppsFlyerUrl,
                turfBaseUrl,
                exceptionLogger,
                startApdexMeasureUseCase,
                stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase,
                systemWrapper,
                toggleSelectionUseCase,
                coinLocationUseCase
            )
    }
}
