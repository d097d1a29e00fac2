/*
 * Builds PromoCodeViewModel instances from an app Context, an AnalyticsManager, a
 * PromoCodeStateReducer and a RedeemPromoCodeUseCase. The factory keeps Providers rather than
 * instances. The no-argument createPresenter calls get() on each provider at that moment and
 * passes the results to the companion's createPresenter, which does the construction.
 */
package app.promocode.di

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.feature.promocode.ui.PromoCodeStateReducer
import com.jaldavex.feature.promocode.ui.PromoCodeViewModel
import usecase.RedeemPromoCodeUseCase

/**
 * Creates [PromoCodeViewModel] instances from the injected providers.
 */
public class PromoCodeFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val analyticsManager: javax.inject.Provider<AnalyticsManager>,
    private val viewStateConverter: javax.inject.Provider<PromoCodeStateReducer>,
    private val redeemPromoCodeUseCase: javax.inject.Provider<RedeemPromoCodeUseCase>,
) {

    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            analyticsManager: javax.inject.Provider<AnalyticsManager>,
            viewStateConverter: javax.inject.Provider<PromoCodeStateReducer>,
            redeemPromoCodeUseCase: javax.inject.Provider<RedeemPromoCodeUseCase>,
        ): PromoCodeFactory =
            PromoCodeFactory(appContext, analyticsManager, viewStateConverter, redeemPromoCodeUseCase)

        /**
         * Builds the view model straight from resolved dependencies, so it works without any
         * providers. The argument order matches the PromoCodeViewModel constructor.
         */
        public fun createPresenter(
            appContext: Context,
            analyticsManager: AnalyticsManager,
            viewStateConverter: PromoCodeStateReducer,
            redeemPromoCodeUseCase: RedeemPromoCodeUseCase,
        ): PromoCodeViewModel = PromoCodeViewModel(
            appContext,
            analyticsManager,
            viewStateConverter,
            redeemPromoCodeUseCase,
        )
    }

    /**
     * Creates a new view model with the previously given dependencies.
     */
    public fun createPresenter(): PromoCodeViewModel =
        createPresenter(appContext.get(), analyticsManager.get(), viewStateConverter.get(), redeemPromoCodeUseCase.get())
}
