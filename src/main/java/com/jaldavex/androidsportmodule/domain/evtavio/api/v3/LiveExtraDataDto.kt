/*
 * Holds optional live match extras: fact, fun-fact, stat and contestant lists plus three
 * availability flags; every field defaults to null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class LiveExtraDataDto(

    val liveFacts: List<LiveFactDto>? = null,

    val funFacts: List<LiveFactDto>? = null,

    val liveStats: List<LiveStatDto>? = null,

    val contestantsInfos: List<LiveTeamContestantDto>? = null,

    val hasCommmentsData: Boolean? = null,

    val hasLineUpData: Boolean? = null,

    val hasStatisticsData: Boolean? = null
)
