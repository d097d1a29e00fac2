package com.jaldavex.feature.rating.ui

import android.content.Context
import analytics2.ScheduleAnalytics
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCase
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import vq0.a_2

/**
 * Holds providers rather than instances, so nothing is resolved until a presenter is built.
 */
class RatingPresenterFactory2(
    private val appContext: a_2<Context>,
    private val increaseDisplayCountUseCase: a_2<ResetRatingUseCase>,
    private val rateAppUseCase: a_2<ClearRatingUseCase>,
    private val analyticsManager: a_2<ScheduleAnalytics>,
    private val getRatePopupDisplayNumberUseCase: a_2<GetRatePopupDisplayNumberUseCase>
) {
    /**
     * Calls get() on every provider at each call, and each call builds a new RatingViewModel.
     */
    fun createPresenter(): RatingViewModel {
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
            appContext: a_2<Context>,
            increaseDisplayCountUseCase: a_2<ResetRatingUseCase>,
            rateAppUseCase: a_2<ClearRatingUseCase>,
            analyticsManager: a_2<ScheduleAnalytics>,
            getRatePopupDisplayNumberUseCase: a_2<GetRatePopupDisplayNumberUseCase>
        ): RatingPresenterFactory2 {
            return RatingPresenterFactory2(
                appContext,
                increaseDisplayCountUseCase,
                rateAppUseCase,
                analyticsManager,
                getRatePopupDisplayNumberUseCase
            )
        }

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
