package com.jaldavex.mission.ui.rules

import androidx.annotation.StringRes
import com.jaldavex.sdk.layout.ButtonWidthFormat

/**
 * What the rules dialog shows of one mission: its timeframe, the conditions a bet must meet, and
 * the dialog's texts and buttons.
 */
internal data class MissionRulesViewState(
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val matchName: String?,
    val odds: String?,
    val stake: String?,
    val typeLabel: String?,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val buttonWidthFormat: ButtonWidthFormat,
)

internal sealed class MissionRulesViewEffect {
    data class NavigateToMission(val missionId: String) : MissionRulesViewEffect()

    object Dismiss : MissionRulesViewEffect()
}
