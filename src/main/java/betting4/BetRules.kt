/*
 * Tells whether a bet holds a selection with a superSubDuration that no combi lists.
 */
package betting4

val Bet.hasOpenSelection: Boolean
    get() = selections.any { it.superSubDuration != null && !isIdInCombis(it.id) }

private fun Bet.isIdInCombis(id: String): Boolean = myCombis.any { combi -> combi.selections.any { it.id == id } }
