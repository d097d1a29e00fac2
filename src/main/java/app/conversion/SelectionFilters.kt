package app.conversion

import app.obnetro.Selection

fun List<Selection>.filterActive() = filter(Selection::isActive)

fun List<Selection>.filterInactive() = filterNot(Selection::isActive)

/**
 * Active needs both pelladex eligibility and non-null computed odds.
 */
val Selection.isActive get() = isEligibleForPelladex && computedOdds != null

/**
 * Only ids are compared, so other fields are ignored.
 */
fun Selection.isSameKind(selection: Selection) = id == selection.id
