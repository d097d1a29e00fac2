/*
 * Models whether a mission applies. Eligible carries the display type, the minimum stake and odds,
 * the reward figures and optional display variants, and Parcelize makes it parcelable.
 * IneligibleState holds no data and is a single shared object.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayGalsaVex
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayEvtaVio
import mission.DisplayType
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class MissionEligibility {

    @Parcelize
    data class Eligible(
        val identifier: String,
        val type: DisplayType,
        val minStake: BigDecimal,
        val minOdds: BigDecimal,
        val minSelectionsCount: Int?,
        val rewardAmount: Double?,
        val rewardPercentage: Double,
        val rewardLimit: Double,
        val icon: String?,
        val galsaVex: MissionDisplayGalsaVex?,
        val evtaVio: MissionDisplayEvtaVio?
    ) : MissionEligibility(), Parcelable
    /**
     * Unlike Eligible it does not implement Parcelable, so only the Eligible case can be put into
     * a Parcel.
     */
    object IneligibleState : MissionEligibility()
}
