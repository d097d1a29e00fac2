package com.jaldavex.androidsportmodule.features.landing.model

import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventDto
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventType

/**
 * A "Live" article with a scoreboard becomes a live featured event; anything else a pre-live one starting at date.
 * Absent selections read as none.
 */
fun FeaturedSportEventDto.toDomain(): FeaturedSportEvent {
    val selections = selections.orEmpty()
    val scoreboard = scoreboard
    return if (articleType.equals(FeaturedSportEventType.LIVE.type, ignoreCase = true) && scoreboard != null) {
        LiveFeaturedSportEvent(competitionName, sport, selections, title, scoreboard)
    } else {
        PreLiveFeaturedSportEvent(competitionName, sport, selections, title, date)
    }
}
