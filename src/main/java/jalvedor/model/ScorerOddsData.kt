/*
 * Pairs an odds selection with an untyped list of ids.
 */
package jalvedor.model

data class ScorerOddsData(
    val selection: OddsSelection,
    val ids: List<*>
)
