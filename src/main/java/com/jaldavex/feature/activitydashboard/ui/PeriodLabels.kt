/*
 * Holds the activity dashboard's string resource ids as Int fields, so screens refer to them
 * through this object; callers turn each id into text.
 */
package com.jaldavex.feature.activitydashboard.ui

import reg.jaldavex.sport.R

/**
 * String resources of the activity dashboard.
 */
object PeriodLabels {
    val PERIOD_MONTH = R.string.PERIOD_MONTH
    val PERIOD_WEEK = R.string.PERIOD_WEEK
    val PERIOD_YEAR = R.string.PERIOD_YEAR
    val activity_dashboard_in_month_title = R.string.activity_dashboard_in_month_title
    val deposits = R.string.deposits
    val icjeButton = R.string.icjeButton
    val icjeSubtitle = R.string.icjeSubtitle
    val icjeTitle = R.string.icjeTitle
    val title = R.string.title
    val withdrawals = R.string.withdrawals
}
