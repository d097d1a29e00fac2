/*
 * Immutable value for one selection: its id, odds, event and market, plus keys and flags that the
 * selection rules read for compatibility and for combi or Multiplus eligibility. Most fields
 * default to empty, false, NONE, NOT_SET or null.
 */
package betting4

data class Selection(
    val id: String,
    val odds: Decimal,
    val event: Event,
    val stake: Decimal = zeroAmount,
    val selectionName: String = "",
    val marketName: String = "",
    val marketId: String = "",
    val status: SelectionStatus = SelectionStatus.NONE,
    val keys: List<String> = emptyList(),
    val isOutright: Boolean = false,
    val isAvailableForMultiplus: Boolean = false,
    val isAvailableForMyCombi: Boolean = false,
    val isEligibleForMission: Boolean = false,
    val isSingleOnly: Boolean = false,
    val result: BetResult = BetResult.NOT_SET,
    val superSubDuration: Int? = null,
    val initialOdds: Decimal? = null
)
