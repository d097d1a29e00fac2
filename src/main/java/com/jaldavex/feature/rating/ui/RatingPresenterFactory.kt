/*
 * Builds RatePopupViewModel instances from Providers of their five dependencies. The instance
 * method takes a value from each Provider on every call and passes them to the static
 * createPresenter, which is where the constructor is called in this file. The companion create
 * only bundles the Providers into a new factory. Parameter names do not match their types:
 * increaseDisplayCountUseCase holds a ResetRatingUseCase and rateAppUseCase holds a
 * ClearRatingUseCase, and both keep that pairing in every signature here.
 */
package com.jaldavex.feature.rating.ui

import android.content.Context
import analytics2.ScheduleAnalytics
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCase
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import javax.inject.Provider

class RatingPresenterFactory(
    private val appContext: Provider<Context>,
    private val increaseDisplayCountUseCase: Provider<ResetRatingUseCase>,
    private val rateAppUseCase: Provider<ClearRatingUseCase>,
    private val analyticsManager: Provider<ScheduleAnalytics>,
    private val getRatePopupDisplayNumberUseCase: Provider<GetRatePopupDisplayNumberUseCase>
) {

    /**
     * Each call asks all five Providers again, so whether two presenters share a dependency
     * depends on how those Providers are scoped.
     */
    fun createPresenter(): RatePopupViewModel =
        createPresenter(
            appContext.get(),
            increaseDisplayCountUseCase.get(),
            rateAppUseCase.get(),
            analyticsManager.get(),
            getRatePopupDisplayNumberUseCase.get()
        )

    companion object {

        // @JvmStatic lets Java code call create on the class itself instead of on its Companion
        // object.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            increaseDisplayCountUseCase: Provider<ResetRatingUseCase>,
            rateAppUseCase: Provider<ClearRatingUseCase>,
            analyticsManager: Provider<ScheduleAnalytics>,
            getRatePopupDisplayNumberUseCase: Provider<GetRatePopupDisplayNumberUseCase>
        ): RatingPresenterFactory {
            return RatingPresenterFactory(
                appContext,
                increaseDisplayCountUseCase,
                rateAppUseCase,
                analyticsManager,
                getRatePopupDisplayNumberUseCase
            )
        }

        // Arguments go through positionally in the constructor's order, so a reorder here must
        // match a reorder in RatePopupViewModel.
        fun createPresenter(
            appContext: Context,
            increaseDisplayCountUseCase: ResetRatingUseCase,
            rateAppUseCase: ClearRatingUseCase,
            analyticsManager: ScheduleAnalytics,
            getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase
        ): RatePopupViewModel {
            return RatePopupViewModel(
                appContext,
                increaseDisplayCountUseCase,
                rateAppUseCase,
                analyticsManager,
                getRatePopupDisplayNumberUseCase
            )
        }
    }
}
