/*
 * Turns a dashboard frequency into the text resource of its period label; for example, Weekly
 * yields SingularText holding PeriodLabels.PERIOD_WEEK.
 */
package com.jaldavex.feature.activitydashboard.ui

import activity.ActivityDashboardFrequency
import betting2.TextResource

class FrequencyLabelMapper {
    fun toLabel(frequency: ActivityDashboardFrequency): TextResource {
        // There is no else branch here, so a new frequency value will not compile until it is
        // given a label.
        val resId = when (frequency) {
            ActivityDashboardFrequency.Monthly -> PeriodLabels.PERIOD_MONTH
            ActivityDashboardFrequency.Weekly -> PeriodLabels.PERIOD_WEEK
            ActivityDashboardFrequency.Yearly -> PeriodLabels.PERIOD_YEAR
        }
        return TextResource.SingularText(id = resId)
    }
}
