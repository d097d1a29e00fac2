/*
 * Builds RatingViewModel instances from injected providers. The companion's create wraps the five
 * providers in this factory. The member createPresenter resolves each provider and passes the
 * results to the companion's createPresenter, which calls the constructor. A holder of this
 * factory therefore gets a new view model, with freshly resolved dependencies, on each call.
 */
package com.jaldavex.feature.rating.ui

import android.content.Context
import analytics2.ScheduleAnalytics
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCase
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import javax.inject.Provider

/**
 * Holds providers rather than instances, so nothing is resolved until a presenter is built.
 */
class RatingViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val increaseDisplayCountUseCase: Provider<ResetRatingUseCase>,
    private val rateAppUseCase: Provider<ClearRatingUseCase>,
    private val analyticsManager: Provider<ScheduleAnalytics>,
    private val getRatePopupDisplayNumberUseCase: Provider<GetRatePopupDisplayNumberUseCase>
) {
    /**
     * Calls get() on every provider at each call, and each call builds a new RatingViewModel.
     */
    fun createPresenter(): RatingViewModel {
        // The explicit Companion qualifier selects the static five-argument builder rather than
        // this no-argument member of the same name. The get() calls run in parameter order, with
        // the context first.
        return Companion.createPresenter(
            appContext.get(),
            increaseDisplayCountUseCase.get(),
            rateAppUseCase.get(),
            analyticsManager.get(),
            getRatePopupDisplayNumberUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            increaseDisplayCountUseCase: Provider<ResetRatingUseCase>,
            rateAppUseCase: Provider<ClearRatingUseCase>,
            analyticsManager: Provider<ScheduleAnalytics>,
            getRatePopupDisplayNumberUseCase: Provider<GetRatePopupDisplayNumberUseCase>
        ): RatingViewModelDelegateFactory {
            return RatingViewModelDelegateFactory(
                appContext,
                increaseDisplayCountUseCase,
                rateAppUseCase,
                analyticsManager,
                getRatePopupDisplayNumberUseCase
            )
        }

        /**
         * Takes resolved instances, so it needs no providers and calls no get().
         */
        fun createPresenter(
            appContext: Context,
            increaseDisplayCountUseCase: ResetRatingUseCase,
            rateAppUseCase: ClearRatingUseCase,
            analyticsManager: ScheduleAnalytics,
            getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase
        ): RatingViewModel {
            // Arguments are positional, so their order must match the RatingViewModel constructor.
            return RatingViewModel(
                appContext, increaseDisplayCountUseCase, rateAppUseCase, analyticsManager, getRatePopupDisplayNumberUseCase
            )
        }
    }
}
