/*
 * Builds ReferralCenterViewModel instances from four injected providers. The class stores the
 * providers and resolves them only inside createPresenter, which hands the resolved values to
 * newInstance. The companion offers two entry points. create wraps providers that are already
 * built into a new factory. newInstance takes resolved values and calls the view model constructor
 * directly, with no provider involved.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import javax.inject.Provider
import analytics.AnalyticsManager
import app.coroutines4.ReferralCodeQuery

class ReferralCenterPresenterFactory(
    private val context: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val stateConverter: Provider<ReferralCenterStateMapper>,
    private val getReferralGodchildrenUseCase: Provider<ReferralCodeQuery>,
) {
    /**
     * Calls get on each provider in constructor order on every call. Whether the values are shared
     * or new each time depends on how each provider was bound.
     */
    fun createPresenter(): ReferralCenterViewModel = newInstance(
        context.get(),
        analyticsManager.get(),
        stateConverter.get(),
        getReferralGodchildrenUseCase.get(),
    )

    companion object {
        @JvmStatic
        public fun create(
            context: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
            stateConverter: Provider<ReferralCenterStateMapper>,
            getReferralGodchildrenUseCase: Provider<ReferralCodeQuery>,
        ): ReferralCenterPresenterFactory = ReferralCenterPresenterFactory(
            context,
            analyticsManager,
            stateConverter,
            getReferralGodchildrenUseCase,
        )

        public fun newInstance(
            context: Context,
            analyticsManager: AnalyticsManager,
            stateConverter: ReferralCenterStateMapper,
            getReferralGodchildrenUseCase: ReferralCodeQuery,
        ): ReferralCenterViewModel = ReferralCenterViewModel(
            context,
            analyticsManager,
            stateConverter,
            getReferralGodchildrenUseCase,
        )
    }
}
