/*
 * Holds one amount row's text and its description, both defaulted.
 */
package com.jaldavex.feature.activitydashboard.ui

import betting2.TextResource

data class ActivityDashboardAmountViewState(
    val amount: String = "",
    val description: TextResource = TextResource.RawText()
)
