/*
 * Turns dashboard totals and the selected frequency into the view state that
 * ActivityDashboardDepositsWithdrawals reads. toViewState wraps every part in LoadState.Loaded, so
 * this mapper never yields any other load state. The frequency goes through FrequencyLabelMapper,
 * and each total goes through amountViewState, which formats it and pairs it with its label
 * resource.
 */
package app.activitydashboard

import activity.ActivityDashboardData
import activity.ActivityDashboardFrequency
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.TextResource
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardAmountViewState
import com.jaldavex.feature.activitydashboard.ui.FrequencyLabelMapper
import com.jaldavex.feature.activitydashboard.ui.LoadState
import com.jaldavex.feature.activitydashboard.ui.PeriodLabels

class ActivityDashboardDepositsWithdrawalsMapper(
    private val currencyFormater: CurrencyFormatter,
    private val converter: FrequencyLabelMapper,
) {
    fun toViewState(
        data: ActivityDashboardData,
        frequency: ActivityDashboardFrequency,
    ): ActivityDashboardDepositsWithdrawalsViewState =
        ActivityDashboardDepositsWithdrawalsViewState(
            periodViewState = LoadState.Loaded(converter.toLabel(frequency)),
            depositsAmountViewState = LoadState.Loaded(
                amountViewState(data.totalDeposit, TextResource.SingularText(PeriodLabels.deposits)),
            ),
            withdrawalsAmountViewState = LoadState.Loaded(
                amountViewState(data.totalWithdrawal, TextResource.SingularText(PeriodLabels.withdrawals)),
            ),
        )

    /**
     * Deposits and withdrawals are both formatted with the AUTO currency style, so they render
     * alike. The label is kept as a TextResource, not as a resolved string.
     */
    private fun amountViewState(amount: Double, label: TextResource): ActivityDashboardAmountViewState =
        ActivityDashboardAmountViewState(
            amount = currencyFormater.format(CurrencyFormatStyle.AUTO, amount),
            description = label,
        )
}
