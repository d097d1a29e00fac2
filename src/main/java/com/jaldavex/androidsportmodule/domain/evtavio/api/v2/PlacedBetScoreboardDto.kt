/*
 * Holds the placed-bet scoreboard payload; every property is nullable and defaults to null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v2

import com.jaldavex.androidsportmodule.domain.models.Scoreboard

data class PlacedBetScoreboardDto(
    val refreshDelay: Long? = null,
    val isEnded: Boolean? = null,
    val scoreboard: Scoreboard? = null,
    val liveId: Int? = null
)
