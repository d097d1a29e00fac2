package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcelable
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SelectionInfoDto
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class SelectionInfo(
    val selectionLabel: String,
    val marketLabel: String,
    val eventId: Int,
    val eventLabel: String,
    var eventStatus: Int,
    val eventDate: Date?,
    val sportId: Int,
    val sportLabel: String,
    val competitionId: Int,
    val competitionLabel: String,
    val hasEventLiveStreaming: Boolean,
    var scoreboardInfo: Scoreboard?,
    val isBoost: Boolean,
    val isEligibleForMultiplus: Boolean,
) : Parcelable {
    /**
     * Compares the raw status integer, so a code that matches no EventStatus value returns false
     * here and in isEventLive.
     */
    fun isEventEnded(): Boolean = eventStatus == SelectionInfoDto.EventStatus.ENDED.status
    fun isEventLive(): Boolean = eventStatus == SelectionInfoDto.EventStatus.LIVE.status
}
