package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import android.content.Context
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.LiveFeaturedSportEvent

/** Picks the scoreboard view that fits an event's sport and state. */
object ScoreboardFactory {

    /**
     * A live featured event gets its sport's compact scoreboard (football, tennis, basketball,
     * or the generic one with a score); an event still to come gets the prelive one.
     */
    @JvmStatic
    fun create(context: Context, event: FeaturedSportEvent): ScoreboardView {
        if (event !is LiveFeaturedSportEvent) return PreliveScoreboardView(context)
        return when (SportEnum.getSportForId(event.sport.id)) {
            SportEnum.FOOTBALL -> FootballScoreboardLightView(context)
            SportEnum.TENNIS -> TennisLightScoreboardView(context)
            SportEnum.BASKETBALL -> BasketBallLightScoreboardView(context)
            else -> GenericWithScoreLightScoreboardView(context)
        }
    }

    /**
     * The scoreboard of an event row ([full] false: the compact one of its sport when live, the
     * prelive one otherwise) or of a match page header ([full] true). Null for an event whose
     * sport is unknown.
     */
    @JvmStatic
    fun create(context: Context, event: UiSportEvent, full: Boolean): ScoreboardView? {
        val sport = event.sportEnumId ?: return null
        if (full) {
            return when (sport) {
                SportEnum.FOOTBALL -> FootballScoreboardFullView(context)
                SportEnum.TENNIS -> TennisFullScoreBoardView(context)
                SportEnum.BASKETBALL -> BasketBallFullScoreboardView(context)
                else -> if (event.isLive) GenericWithScoreFullScoreboardView(context) else GenericWithoutScoreFullScoreboardView(context)
            }
        }
        if (!event.isLive) return PreliveScoreboardView(context)
        return when (sport) {
            SportEnum.FOOTBALL -> FootballScoreboardLightView(context)
            SportEnum.TENNIS -> TennisLightScoreboardView(context)
            SportEnum.BASKETBALL -> BasketBallLightScoreboardView(context)
            else -> GenericWithScoreLightScoreboardView(context)
        }
    }
}
