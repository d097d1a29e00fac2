/*
 * Drives the activity dashboard screen. Choosing a period tab starts a load through the use case,
 * and the loaded data is mapped into content state together with the selected universe. Two state
 * flows feed this: selectedFrequency triggers loadDashboard, while dashboardData and
 * selectedUniverse are combined, so a universe change remaps the data already held without a new
 * request. loadJob tracks the running load, so a new load, a refresh or destroy cancels the old
 * one. While a load runs, the content shows Loading placeholders, and afterwards it shows success,
 * NoData or an error variant.
 */
package com.jaldavex.feature.activitydashboard.ui

import activitydashboard.summary.SummaryViewState
import activitydashboard.summary.SummaryViewStateMapper
import analytics5.MyActivityAnalytics
import android.content.Context
import activity.ActivityDashboardData
import activity.ActivityDashboardData.Universe
import activity.ActivityDashboardError
import activity.ActivityDashboardFrequency
import androidx.lifecycle.viewModelScope
import app.activitydashboard.ActivityDashboardDepositsWithdrawalsMapper
import app.activitydashboard.ActivityDashboardDepositsWithdrawalsViewState
import chart.ChartModelProducerFactory
import betting2.Visibility
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.activitydashboard.domain.usecase.GetActivityDashboardUseCase
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonType
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The initial state already shows the Loading placeholders. The tab texts are ordered Week, Month,
 * Year, which matches indices 0 to 2 in onFrequencyIndexSelected.
 */
class ActivityDashboardViewModel @AssistedInject constructor(
    appContext: Context,
    private val analyticsManager: MyActivityAnalytics,
    private val getActivityDashboardDataUseCase: GetActivityDashboardUseCase,
    private val summaryConverter: SummaryViewStateMapper,
    chartModelProducerFactory: ChartModelProducerFactory,
    private val depositsWithdrawalsConverter: ActivityDashboardDepositsWithdrawalsMapper,
) : LifecycleBoundViewModel<ActivityDashboardViewState, ActivityDashboardNavigation>(
    appContext,
    ActivityDashboardViewState(
        frequencySegmentedButtonViewState = SegmentedButtonViewState.SegmentedTextButtonViewState(
            texts = persistentListOf(
                appContext.getString(PeriodLabels.PERIOD_WEEK),
                appContext.getString(PeriodLabels.PERIOD_MONTH),
                appContext.getString(PeriodLabels.PERIOD_YEAR),
            ),
            type = SegmentedButtonType.BACKGROUND,
        ),
        contentViewState = ActivityDashboardViewState.ContentViewState.Success(
            summaryViewState = emptyState,
            depositsWithdrawalsViewState = emptySummary,
        ),
    ),
) {

    private companion object {
        /**
         * Placeholder summary with every slot Loading, including three winnings entries and two
         * chart ranges. The initial state and resetState both reuse it.
         */
        private val emptyState = SummaryViewState(
            totalStaked = LoadState.Loading,
            winnings = persistentListOf(
                LoadState.Loading,
                LoadState.Loading,
                LoadState.Loading,
            ),
            profitLoss = LoadState.Loading,
            chartRanges = persistentListOf(
                LoadState.Loading,
                LoadState.Loading,
            ),
            profitLossMarketTypes = LoadState.Loading,
        )

        private val emptySummary = ActivityDashboardDepositsWithdrawalsViewState(
            periodViewState = LoadState.Loading,
            depositsAmountViewState = LoadState.Loading,
            withdrawalsAmountViewState = LoadState.Loading,
        )
    }

    // Mutable streams
    private val selectedFrequency = MutableStateFlow(ActivityDashboardFrequency.Weekly)
    /**
     * Stays null until onUniverseNameSelected accepts a name, and the value is passed to the
     * summary mapper as it is.
     */
    private val selectedUniverse = MutableStateFlow<Universe?>(null)
    /**
     * Null means no data, either not loaded yet or reloading. While a load is running, the combined
     * collector then resets the content to the Loading placeholders.
     */
    private val dashboardData = MutableStateFlow<ActivityDashboardData?>(null)

    // Job for dashboard loading
    private var loadJob: Job? = null

    /**
     * Created on first use and then kept, so every remap of the summary hands the same producer to
     * the mapper.
     */
    private val chartModelProducer: ChartEntryModelProducer by lazy { chartModelProducerFactory.create() }

    override fun onCreateHook() {
        super.onCreateHook()

        bindToLifecycle(
            combine(
                dashboardData,
                selectedUniverse,
            ) { summary, universe ->
                if (summary == null) {
                    // The isActive check limits a null value to resetting only while a load runs.
                    // After a failed load the data stays null, so a later universe change leaves
                    // the error or NoData content in place.
                    if (loadJob?.isActive == true) resetState()
                } else {
                    onSummaryLoaded(summary, universe)
                }
            }
                .launchIn(viewModelScope),
        )

        // Started after the content collector above, so that collector's first reset to Loading can't
        // overwrite a result that arrives at once.
        // A StateFlow emits its current value on collection, which starts the first weekly load.
        // It skips values equal to the current one, so reselecting the same tab does not reload.
        bindToLifecycle(
            selectedFrequency
                .onEach { frequency ->
                    loadDashboard(frequency = frequency)
                }
                .launchIn(viewModelScope),
        )
    }

    private fun bindToLifecycle(job: Job) = job.trackDestroyJob()

    override fun onDestroyHook() {
        super.onDestroyHook()
        // Stops a load that is still running when the screen is destroyed.
        loadJob?.cancel()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs on every resume, so returning to the screen logs another open.
        analyticsManager.trackOpenScreen("MyAccount/Activity")
    }

    /**
     * Close and the test click only emit navigation effects. Refresh calls loadDashboard directly
     * and skips the StateFlow's equality check, so it reloads the current period even when nothing
     * has changed.
     */
    fun onAction(action: ActivityDashboardAction) {
        when (action) {
            is ActivityDashboardAction.Close -> emitEffect(ActivityDashboardNavigation.GoBack.INSTANCE)
            is ActivityDashboardAction.FrequencySelected -> onFrequencyIndexSelected(action.index)
            is ActivityDashboardAction.UniverseSelected -> onUniverseNameSelected(action.name)
            is ActivityDashboardAction.Refresh -> loadDashboard(frequency = selectedFrequency.value)
            is ActivityDashboardAction.IcjeTestClick -> emitEffect(ActivityDashboardNavigation.GoToIcjeTest.INSTANCE)
        }
    }

    private fun loadDashboard(frequency: ActivityDashboardFrequency) {
        // The previous request is cancelled first so it does not go on to write another period's
        // data. Both the clear and the reset run before the launch, so Loading shows at once.
        loadJob?.cancel()
        dashboardData.value = null
        resetState()
        loadJob = viewModelScope.launch {
            // On success the data is stored and the combined collector maps it. On failure the
            // error goes straight to showError and dashboardData stays null.
            getActivityDashboardDataUseCase.execute(frequency = frequency).onSuccess { data ->
                dashboardData.value = data
            }.onFailure {
                showError(it)
            }
        }
    }

    private fun showError(cause: ActivityDashboardError) {
        // The when is an expression with no else branch, so every error case must be given a
        // content state here.
        updateState {
            it.copy(
                contentViewState = when (cause) {
                    // Only server and unknown errors offer a retry button.
                    ActivityDashboardError.ServerError, ActivityDashboardError.Unknown -> {
                        // The retry button carries Refresh, which onAction sends back to
                        // loadDashboard for the current frequency.
                        ActivityDashboardViewState.ContentViewState.Error(
                            retryActionViewState = Visibility.Visible(ActivityDashboardAction.Refresh),
                        )
                    }

                    // A period without activity shows the empty state.
                    ActivityDashboardError.EmptyActivity -> ActivityDashboardViewState.ContentViewState.NoData

                    // The other errors show the placeholder without any action.
                    ActivityDashboardError.NotFound, ActivityDashboardError.InvalidActivityCount ->
                        ActivityDashboardViewState.ContentViewState.Error(
                            retryActionViewState = Visibility.Gone,
                        )
                },
            )
        }
    }

    private fun onFrequencyIndexSelected(index: Int) {
        // Indices follow the tab order. For example, index 1 maps to Monthly, and the
        // selectedFrequency collector then starts a monthly load.
        val frequency = when (index) {
            0 -> ActivityDashboardFrequency.Weekly
            1 -> ActivityDashboardFrequency.Monthly
            2 -> ActivityDashboardFrequency.Yearly
            else -> {
                // An index outside 0 to 2 is logged and the screen navigates back. The frequency
                // is left unchanged and nothing is tracked.
                Timber.e(IllegalArgumentException("Unable to update frequency with index $index"))
                return emitEffect(ActivityDashboardNavigation.GoBack.INSTANCE)
            }
        }
        selectedFrequency.value = frequency
        // Tracked even when the same tab is chosen again, although the StateFlow then skips the
        // reload.
        analyticsManager.trackFilterFrequency(frequency)
    }

    private fun onUniverseNameSelected(name: String) {
        val universe = try {
            // valueOf throws for any name that does not exactly match a constant.
            Universe.valueOf(name)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Unable to select the appropriate Universe from name '$name'")
            // An unknown name is only logged, and the previous universe stays selected.
            return
        }
        // Setting this makes the combined collector remap the held data with the new universe.
        selectedUniverse.value = universe
    }

    private fun onSummaryLoaded(
        summary: ActivityDashboardData,
        universe: Universe?,
    ) {
        // Uses the frequency selected at mapping time, not a value stored with the data.
        val viewState = summaryConverter.toViewState(
            summary = summary,
            frequency = selectedFrequency.value,
            universe = universe,
            chartModelProducer = chartModelProducer,
        )
        val summaryState = depositsWithdrawalsConverter.toViewState(
            data = summary,
            frequency = selectedFrequency.value,
        )
        // Replaces the whole content, which clears any earlier error or NoData state.
        return updateState {
            it.copy(
                contentViewState = ActivityDashboardViewState.ContentViewState.Success(
                    summaryViewState = viewState,
                    depositsWithdrawalsViewState = summaryState,
                ),
            )
        }
    }

    /**
     * Puts back the Loading placeholders and drops any success, error or NoData content.
     */
    private fun resetState() {
        updateState {
            it.copy(contentViewState = ActivityDashboardViewState.ContentViewState.Success(
                summaryViewState = emptyState,
                depositsWithdrawalsViewState = emptySummary
            )
            )
        }
    }

    /**
     * The factory takes no assisted arguments, so every view model is built from injected
     * dependencies only.
     */
    @AssistedFactory
    fun interface ActivityDashboardViewModelAssistedFactory {
        fun create(): ActivityDashboardViewModel
    }
}
