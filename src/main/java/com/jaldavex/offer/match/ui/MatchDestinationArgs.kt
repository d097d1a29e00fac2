/*
 * Carries a required match id plus optional preloaded data, mission id and source, each defaulting
 * to null.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.match.domain.model.event.MatchPreloadedData

data class MatchDestinationArgs(
    val matchId: Long,
    val preloadedData: MatchPreloadedData? = null,
    val missionId: String? = null,
    val source: String? = null,
)
