/*
 * Converts re-offer data into an analytics DTO, reading odds, event and sport from the selection
 * in error.
 */
package analytics

import app.obnetro.ReOfferData
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxReofferBetSelectionDto

/**
 * oldOdds becomes 0.0 when oldSelection is null.
 */
fun ReOfferData.fromReofferSelection(): SportRoxReofferBetSelectionDto {
    return SportRoxReofferBetSelectionDto(
        odds = selectionInError.odds,
        oldOdds = oldSelection?.odds ?: 0.0,
        eventId = selectionInError.matchId,
        sportId = selectionInError.sportEnum.id
    )
}
