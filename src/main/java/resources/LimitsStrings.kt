/*
 * Kotlin object of R.string ids for the basic limits profile, each field named exactly as its
 * snake_case resource. These are different resources from the IconResIds limit strings. Java code
 * reaches them through LimitsStrings.INSTANCE getters.
 */
package resources

import reg.jaldavex.sport.R

/**
 * String resources of the basic limits profile (weekly deposit, weekly sport bets, automatic withdrawal).
 */
object LimitsStrings {
    /**
     * Field labels for weekly deposit, weekly sport bet total and weekly withdrawal.
     */
    val limits_labels_weekly_max_deposit_simple = R.string.limits_labels_weekly_max_deposit_simple
    val limits_labels_weekly_max_bet_total_sport_simple = R.string.limits_labels_weekly_max_bet_total_sport_simple
    val limits_labels_weekly_max_withdrawal_simple = R.string.limits_labels_weekly_max_withdrawal_simple
    /**
     * A shared error text for these fields, followed by the acknowledge action's label.
     */
    val limits_labels_limit_error = R.string.limits_labels_limit_error
    val rg_global_actions_understand = R.string.rg_global_actions_understand
    /**
     * Info pop-up texts. Deposit and sport bet each have a title and a field info, while
     * withdrawal has only a field info.
     */
    val limits_labels_weekly_max_deposit_info_title = R.string.limits_labels_weekly_max_deposit_info_title
    val limits_labels_field_info_weekly_max_deposit_simple = R.string.limits_labels_field_info_weekly_max_deposit_simple
    val limits_labels_weekly_max_bet_sport_info_title = R.string.limits_labels_weekly_max_bet_sport_info_title
    val limits_labels_field_info_weekly_max_bet_simple = R.string.limits_labels_field_info_weekly_max_bet_simple
    val limits_labels_field_info_weekly_max_withdrawal_simple = R.string.limits_labels_field_info_weekly_max_withdrawal_simple
}
