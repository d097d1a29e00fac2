/*
 * Parcelable pair of required MissionPrizePool values, guessReward and superReward, neither
 * nullable.
 */
package com.jaldavex.core.challenge.domain.model.zenvaza

import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.MissionPrizePool
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenvazaPrizePool(
    val guessReward: MissionPrizePool,
    val superReward: MissionPrizePool
) : Parcelable
