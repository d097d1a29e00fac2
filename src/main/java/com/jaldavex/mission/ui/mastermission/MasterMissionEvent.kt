/*
 * One-off effects that the master mission view model sends to MasterMissionActivity. The two claim
 * events carry the amount and the tap position where the particles start.
 */
package com.jaldavex.mission.ui.mastermission

import android.graphics.PointF
import com.jaldavex.core.challenge.domain.model.Mission

sealed class MasterMissionEvent {
    data object ShowRules : MasterMissionEvent()
    data object Close : MasterMissionEvent()
    data class NavigateTo(val mission: Mission) : MasterMissionEvent()
    data class AnimateDradalorClaim(val amount: Double, val clickPosition: PointF) : MasterMissionEvent()
    data class AnimateBonusMoneyClaim(val amount: Double, val clickPosition: PointF) : MasterMissionEvent()
}
