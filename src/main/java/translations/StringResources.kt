/*
 * Each property holds the same Int id as the R.string entry it names, so callers pass ids around
 * and the text is looked up only when an id reaches a resource call.
 */
package translations

import reg.jaldavex.sport.R

/** The texts of a bet's report in My Bets (stake, bonus rows, payment banners). */
object StringResources {
    /**
     * The property names repeat the resource names, so renaming a string resource also needs the
     * matching property here.
     */
    val youPlayWith = R.string.youPlayWith
    val andWith = R.string.andWith
    val multiplus = R.string.multiplus
    val noTax = R.string.noTax
    val superSub = R.string.superSub
    val withMultiplus = R.string.withMultiplus
    val plus = R.string.plus
    val stake = R.string.stake
    /**
     * superSubPaymentInProgress and paymentInProgress are separate resources, so each banner text
     * can change on its own.
     */
    val superSubPaymentInProgress = R.string.superSubPaymentInProgress
    val paymentInProgress = R.string.paymentInProgress
    // The cashout info dialog (my bets' cashout tooltip).
    val mb_cashout = R.string.mb_cashout
    val mb_cashout_info_subtitle = R.string.mb_cashout_info_subtitle
    val mb_cashout_info_explanation_first = R.string.mb_cashout_info_explanation_first
    val mb_cashout_info_stake = R.string.mb_cashout_info_stake
    val mb_Payout_potential = R.string.mb_Payout_potential
    val mb_cashout_info_winnings = R.string.mb_cashout_info_winnings
    /**
     * Keeps its resource's spelling; every property must name an existing R.string entry for this
     * file to compile.
     */
    val mb_cashout_info_buton = R.string.mb_cashout_info_buton
    val mb_cashout_info_second_title = R.string.mb_cashout_info_second_title
    val mb_cashout_info_explanation_second = R.string.mb_cashout_info_explanation_second
    val mb_got_it = R.string.mb_got_it
    val mb_cashout_info_odd = R.string.mb_cashout_info_odd
    val mb_cashout_info_market = R.string.mb_cashout_info_market
    val mb_cashout_info_team = R.string.mb_cashout_info_team
    val mb_cashout_info_opponent = R.string.mb_cashout_info_opponent
    val mb_cashout_info_hour = R.string.mb_cashout_info_hour
    val mb_cashout_info_date = R.string.mb_cashout_info_date
}
