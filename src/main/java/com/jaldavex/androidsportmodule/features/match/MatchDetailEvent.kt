package com.jaldavex.androidsportmodule.features.match

import com.jaldavex.androidsportmodule.domain.models.UiSportEvent

/**
 * An event of the legacy match page, sent by its list to its header: [modificationType] 1 carries
 * the event's new state in [matchEvent].
 */
class MatchDetailEvent @JvmOverloads constructor(
    val modificationType: Int,
    val matchEvent: UiSportEvent? = null,
)
