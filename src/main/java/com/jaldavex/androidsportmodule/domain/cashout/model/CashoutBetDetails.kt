/*
 * Holds one selection of a cashout bet as a Parcelable value, so it can be passed between Android
 * components in a Bundle. The scoreboard and ended-bet info are nullable and are set by the mapper
 * from the transfer object.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.androidsportmodule.domain.evtavio.model.BetDetailSelectionResources
import com.jaldavex.androidsportmodule.domain.evtavio.model.EndedBetDetailInfo
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashoutBetDetails(
    val eventId: Int,
    val odds: Double,
    val scoreboardInfo: Scoreboard?,
    val selectionResources: BetDetailSelectionResources,
    val eventDate: Date?,
    val hasLiveStreaming: Boolean,
    val isEnded: Boolean,
    val endedBetDetailInfo: EndedBetDetailInfo?,
    val isEventLive: Boolean,
    val isEventEnded: Boolean,
    val isEligibleForMultiplus: Boolean
) : Parcelable {

    /**
     * True only when the mapper found a scoreboard for the match id.
     */
    fun hasScoreboard(): Boolean = this.scoreboardInfo != null
}
