package selectionmapping

import betting4.Selection

/**
 * One tapped odds button of an offer page, made ready for the bet slip: [selection] goes to the
 * slip, [details] feeds the analytics of the tap.
 */
data class BetSelection(
    val selection: Selection,
    val details: BetSelectionDetails,
)

/**
 * What the analytics of a tapped odds button tell beside the selection: [id] is the odds
 * selection id (the one the offer lists show), then the event's competition and sport, whether
 * the odds are boosted and whether the selection belongs to a ready-made combi.
 */
data class BetSelectionDetails(
    val id: Long,
    val competitionName: String = "",
    val sportName: String = "",
    val isBoosted: Boolean = false,
    val isVelvaRo: Boolean = false,
)
