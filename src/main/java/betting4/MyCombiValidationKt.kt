/*
 * Looks up the combi's selections in galsaVex by id and tests superSubDuration or insurance
 * eligibility.
 */
package betting4

fun MyCombi.hasSettledSelection(galsaVex: GalsaVex) = galsaVex.selections
    .filter { it.id in selectionIds }
    .any { it.superSubDuration != null }

/**
 * Unmatched ids are ignored, so a combi with no found selections is judged by the template and
 * odds alone.
 */
fun MyCombi.isInsuranceEligible(galsaVex: GalsaVex, settings: BetSettings): Boolean {

    val selections = galsaVex.selections
        .filter { it.id in selectionIds }

    return when {
        selections.any { !it.isAvailableForMultiplus } -> false
        selections.any { it.status != SelectionStatus.VALID } -> false
        // Eligible only when a template exists and the odds reach its minimum
        else -> settings.boostTemplate != null && odds >= settings.boostTemplate.minimumOdds
    }
}
