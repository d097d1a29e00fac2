/*
 * Holds the Int string resource ids of the R class that SummaryViewStateMapper pairs with each
 * formatted amount as its label.
 */
package activitydashboard.summary

import reg.jaldavex.sport.R

/** Labels of the activity dashboard's summary section. */
object SummaryStrings {
    val totalStaked = R.string.activity_dashboard_total_staked
    val winnings = R.string.activity_dashboard_winnings
    val netWinnings = R.string.activity_dashboard_net_winnings
    val bonusStaked = R.string.activity_dashboard_bonus_staked
    val profitLoss = R.string.activity_dashboard_profit_loss
}
