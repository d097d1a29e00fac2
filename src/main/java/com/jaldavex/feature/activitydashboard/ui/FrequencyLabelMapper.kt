package com.jaldavex.feature.activitydashboard.ui

import activity.ActivityDashboardFrequency
import betting2.TextResource

internal class FrequencyLabelMapper {
    fun toLabel(frequency: ActivityDashboardFrequency): TextResource {
        // The when is used as a value, so a new frequency fails compilation here until it gets a
        // label.
        val resId = when (frequency) {
            ActivityDashboardFrequency.Monthly -> Res.string.balance_period_monthly
            ActivityDashboardFrequency.Weekly -> Res.string.balance_period_weekly
            ActivityDashboardFrequency.Yearly -> Res.string.balance_period_yearly
        }
        return TextResource.SingularText(resId = resId)
    }
}
