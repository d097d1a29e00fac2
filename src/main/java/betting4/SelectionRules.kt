/*
 * Decides whether a selection may join the slip held by a GalsaVex and checks its eligibility
 * against BetSettings. canAddSelection narrows the slip through three filters, then requires
 * isCompatible against every selection left; isCompatible compares event, id and keys.
 */
package betting4

import sports.Sport

// For supported sports, shared keys only conflict within the same competition when an outright is involved.
fun Selection.isCompatible(other: Selection): Boolean =
    when {
        // Two selections on one event never combine, and this is checked before the id and key
        // rules.
        this.event.id == other.event.id -> false
        this.id == other.id -> false
        // Keyless selections on different events are always compatible.
        this.keys.isEmpty() || other.keys.isEmpty() -> true
        this.event.sport == other.event.sport && this.event.sport in supportedSports -> {
            when {
                // Example: two football selections in one competition that share a key clash only
                // if either is an outright; in different competitions they pass.
                this.event.competitionId == other.event.competitionId && (this.isOutright || other.isOutright) && this.sharesKeys(other) -> {
                    false
                }

                else -> {
                    true
                }
            }
        }

        else -> {
            // Mixed or unlisted sports: any shared key blocks the pair.
            when {
                this.sharesKeys(other) -> {
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

private fun Selection.sharesKeys(other: Selection): Boolean = this.keys.intersect(other.keys.toSet()).isNotEmpty()

fun Selection.canAddSelection(galsaVex: GalsaVex): Boolean {
    // Dropping the same id stops a re-check of an already added selection from failing against
    // itself.
    fun List<Selection>.filterOtherSelections(selection: Selection) = this.filterNot { existingSelection -> selection.id == existingSelection.id }

    fun List<Selection>.filterCombiEvents() = this.filterNot { existingSelection -> existingSelection.isEventInCombis(galsaVex) }

    // Same-event pairs that both sit in slip combis are skipped, since isCompatible would reject
    // the shared event.
    fun List<Selection>.filterSelectionsInMyCombis(selection: Selection) = this.filterNot { existingSelection -> selection.isIdInSlipCombis(galsaVex) && existingSelection.isIdInSlipCombis(galsaVex) && selection.event.id == existingSelection.event.id }
    // An empty remaining slip yields true.
    return galsaVex.selections
        .filterOtherSelections(this)
        .filterCombiEvents()
        .filterSelectionsInMyCombis(this)
        .all { isCompatible(it) }
}

/**
 * Matches by id across the selectionIds of every slip combi.
 */
fun Selection.isIdInSlipCombis(galsaVex: GalsaVex) =
    galsaVex.myCombis
        .flatMap { it.selectionIds }
        .contains(this.id)

/**
 * Example: with minimumOdds 1.5, odds 1.4 fail even when Multiplus is available; with no template
 * the result is false.
 */
fun Selection.isMultiplusEligible(settings: BetSettings): Boolean =
    (settings.boostTemplate != null && isAvailableForMultiplus && this.odds >= settings.boostTemplate.minimumOdds)

fun Selection.isEventInCombis(galsaVex: GalsaVex): Boolean =
    !this.isAvailableForMyCombi && galsaVex.myCombis.any { it.eventId == this.event.id }

fun Selection.passesSettingsFilter(settings: BetSettings): Boolean {
    // && binds before ||, so this passes when there are no tax settings, or for a virtual event
    // when virtual sports are not included.
    return settings.noTaxOnStakeSettings == null || this.event.isVirtualSport && !settings.noTaxOnStakeSettings.isIncludeVirtualSport
}

private val supportedSports =
    listOf(
        Sport.FOOTBALL,
        Sport.BASKETBALL,
        Sport.RUGBY_LEAGUE,
        Sport.RUGBY_UNION,
        Sport.VOLLEYBALL,
        Sport.ICE_HOCKEY,
        Sport.HANDBALL,
        Sport.ESPORTS,
        Sport.ESPORTS_FIFA,
        Sport.CALL_OF_DUTY,
        Sport.CS_GO,
        Sport.DOTA_2,
        Sport.EA_SPORTS_FC,
        Sport.EICEHOCKEY,
        Sport.ETENNIS,
        Sport.FORTNITE,
        Sport.HEARTHSTONE,
        Sport.KOG,
        Sport.LOL,
        Sport.NBA2K,
        Sport.OVERWATCH,
        Sport.QUAKE,
        Sport.RAINBOW_SIX,
        Sport.ROCKET_LEAGUE,
        Sport.SC2,
        Sport.SF5,
        Sport.VALORANT,
        Sport.WILD_RIFT,
        Sport.BASEBALL,
        Sport.PADEL,
        Sport.VIRTUAL_FOOTBALL,
        Sport.VIRTUAL_BASKETBALL,
        Sport.VIRTUAL_TENNIS
    )
