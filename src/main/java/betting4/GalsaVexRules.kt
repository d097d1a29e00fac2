/*
 * Predicates and counts over a GalsaVex slip that read its selections and myCombis by status. They
 * drop selections already covered by a combi, by id or by event. Some add a bet's selections or
 * the BetSettings odds floor. getEligibleSelections and getQualifyingBets feed countQualifying,
 * getAllOdds and countEligible.
 */
package betting4

/**
 * An empty slip gives false, so it never counts as all closed. A single non-CLOSED selection also
 * gives false.
 */
internal fun GalsaVex.allClosed(): Boolean {
    if (selections.isNotEmpty()) {
        return selections.all { it.status == SelectionStatus.CLOSED }
    }
    return false
}

/**
 * Uses the same empty-slip rule as allClosed, applied to SUSPENDED.
 */
internal fun GalsaVex.allSuspended(): Boolean {
    if (selections.isNotEmpty()) {
        return selections.all { it.status == SelectionStatus.SUSPENDED }
    }
    return false
}

/**
 * Returns true if any combi is not valid, if any selection outside the combi events cannot be
 * added, or if the bet shares an event id with the slip. A null bet adds no match.
 */
internal fun GalsaVex.isBlocked(
    bet: Bet?,
): Boolean {
    return myCombis.any { it.status != MyCombiStatus.MyCombiValid } ||
        selections
            .filterNot { it.isEventInCombis(this) }
            .any { !it.canAddSelection(this) } ||
        bet?.selections?.any { newSelection ->
            selections.map { it.event.id }.contains(newSelection.event.id)
        } ?: false
}

internal fun GalsaVex.hasFlaggedSelection(): Boolean {
    return selections.any { it.isSingleOnly }
}

/**
 * With no bet, the slip needs two VALID selections or one valid combi; for example, one valid
 * selection and no combi gives false. With a bet, one valid item at or above the odds floor is
 * enough. A null floor skips the odds check.
 */
internal fun GalsaVex.qualifiesForBonus(bet: Bet?, settings: BetSettings): Boolean {
    val requiredOdds = settings.pelmeVoMinimumOddsPerAddedSelection;
    if (bet == null) {
        val selectionCount = selections.count { it.status == SelectionStatus.VALID }
        val combiCount = myCombis.count { it.status == MyCombiStatus.MyCombiValid }

        return selectionCount >= 2 || combiCount > 0
    }


    return selections.any {
        it.status == SelectionStatus.VALID && (requiredOdds == null || it.odds >= requiredOdds)
    } || myCombis.any {
        it.status == MyCombiStatus.MyCombiValid && (requiredOdds == null || it.odds >= requiredOdds)
    }
}

/**
 * The parameter shadows the property, hence this.selections. For example, 3 slip selections plus 2
 * bet selections against 4 gives 5 > 4, which is true.
 */
internal fun GalsaVex.hasMoreThan(
    selections: Int,
    bet: Bet?,
): Boolean {
    val slipSelectionCount = this.selections.size.plus(bet?.selections?.size ?: 0)
    return slipSelectionCount > selections
}


/**
 * Counts every selection whose id is not in the slip's combis, plus every combi whatever its
 * status.
 */
internal fun GalsaVex.countLegs(): Int {
    return selections
        .filterNot { it.isIdInSlipCombis(this) }
        .count() + myCombis.count()
}

/**
 * The odds floor applies only when applyOddsFilter is set and the settings give a floor.
 */
internal fun GalsaVex.getValidSelections(
    applyOddsFilter: Boolean,
    settings: BetSettings,
): List<Selection> {
    val requiredOdds = settings.pelmeVoMinimumOddsPerAddedSelection;
    return selections.filter { selection ->
        selection.status == SelectionStatus.VALID &&
            !selection.isIdInSlipCombis(this) &&
            !selection.isEventInCombis(this) &&
            !(applyOddsFilter && requiredOdds != null && selection.odds < requiredOdds)
    }
}

/**
 * Counts only live items.
 */
internal fun GalsaVex.countQualifying(
    settings: BetSettings,
) = getEligibleSelections(settings).count { it.event.isLive } +
    getQualifyingBets(settings).count { it.isLive }

internal fun GalsaVex.getQualifyingBets(settings: BetSettings): List<MyCombi> {
    return myCombis.filter { it.status == MyCombiStatus.MyCombiValid }
        .filter { it.isInsuranceEligible(this, settings) }
}

internal fun GalsaVex.getAllOdds(settings: BetSettings): List<Decimal> {
    return getEligibleSelections(settings).map { it.odds } + getQualifyingBets(
            settings
        ).map { it.odds }
}

/**
 * Applies the same status and combi filters as getValidSelections but with no odds floor, then
 * keeps only isMultiplusEligible selections.
 */
internal fun GalsaVex.getEligibleSelections(
    settings: BetSettings,
) = selections
    .filter { it.status == SelectionStatus.VALID }
    .filterNot { it.isIdInSlipCombis(this) }
    .filterNot { it.isEventInCombis(this) }
    .filter { it.isMultiplusEligible(settings) }

fun GalsaVex.countEligible(settings: BetSettings): Int {
    return getEligibleSelections(settings).size + getQualifyingBets(settings).size
}

internal fun GalsaVex.hasLinkedSelection(): Boolean {
    return selections.any { !it.isIdInSlipCombis(this) && it.superSubDuration != null }
}

/**
 * Because && binds tighter than ||, each line is a separate reason to return true. Missing
 * settings alone gives true.
 */
internal fun GalsaVex.isOverLimit(
    noTaxSettings: NoTaxOnStakeSettings?,
    onSystem: Boolean = false,
): Boolean {
    return noTaxSettings == null ||
        (onSystem) && !noTaxSettings.isApplyOnSystem ||
        countLegs() < noTaxSettings.minimumSelectionCount ||
        !noTaxSettings.isIncludeDradalor && isDradalor
}
