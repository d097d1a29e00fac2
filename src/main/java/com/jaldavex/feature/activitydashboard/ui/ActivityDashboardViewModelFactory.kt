/*
 * Builds ActivityDashboardViewModel instances for dependency injection. Each dependency is held as
 * a javax.inject Provider and resolved only when createViewModel runs. The resolved values go to
 * newInstance, which calls the constructor. The companion create stores the six providers without
 * resolving any of them, so nothing is built until a view model is requested.
 */
package com.jaldavex.feature.activitydashboard.ui

import activitydashboard.summary.SummaryViewStateMapper
import analytics5.MyActivityAnalytics
import android.content.Context
import app.activitydashboard.ActivityDashboardDepositsWithdrawalsMapper
import chart.ChartModelProducerFactory
import com.jaldavex.feature.activitydashboard.domain.usecase.GetActivityDashboardUseCase
import javax.inject.Provider

internal class ActivityDashboardViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<MyActivityAnalytics>,
    private val getActivityDashboardDataUseCase: Provider<GetActivityDashboardUseCase>,
    private val summaryConverter: Provider<SummaryViewStateMapper>,
    private val chartModelProducerFactory: Provider<ChartModelProducerFactory>,
    private val depositsWithdrawalsConverter: Provider<ActivityDashboardDepositsWithdrawalsMapper>,
) {

    /**
     * Calls get on all six providers at every call. Whether dependencies are shared between view
     * models therefore depends on how each provider is bound, while the view model itself is
     * always new.
     */
    fun createViewModel(): ActivityDashboardViewModel = newInstance(
        appContext = appContext.get(),
        analyticsManager = analyticsManager.get(),
        getActivityDashboardDataUseCase = getActivityDashboardDataUseCase.get(),
        summaryConverter = summaryConverter.get(),
        chartModelProducerFactory = chartModelProducerFactory.get(),
        depositsWithdrawalsConverter = depositsWithdrawalsConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<MyActivityAnalytics>,
            getActivityDashboardDataUseCase: Provider<GetActivityDashboardUseCase>,
            summaryConverter: Provider<SummaryViewStateMapper>,
            chartModelProducerFactory: Provider<ChartModelProducerFactory>,
            depositsWithdrawalsConverter: Provider<ActivityDashboardDepositsWithdrawalsMapper>,
        ): ActivityDashboardViewModelFactory = ActivityDashboardViewModelFactory(
            appContext,
            analyticsManager,
            getActivityDashboardDataUseCase,
            summaryConverter,
            chartModelProducerFactory,
            depositsWithdrawalsConverter,
        )

        // Arguments are passed by position, so their order here must keep matching the
        // constructor's parameter order if either one changes.
        fun newInstance(
            appContext: Context,
            analyticsManager: MyActivityAnalytics,
            getActivityDashboardDataUseCase: GetActivityDashboardUseCase,
            summaryConverter: SummaryViewStateMapper,
            chartModelProducerFactory: ChartModelProducerFactory,
            depositsWithdrawalsConverter: ActivityDashboardDepositsWithdrawalsMapper,
        ): ActivityDashboardViewModel = ActivityDashboardViewModel(
            appContext,
            analyticsManager,
            getActivityDashboardDataUseCase,
            summaryConverter,
            chartModelProducerFactory,
            depositsWithdrawalsConverter,
        )
    }
}
