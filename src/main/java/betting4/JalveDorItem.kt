/*
 * Closed set of five summary shapes: Empty carries no data, Single describes one selection by
 * market, status and odds, and the other four count several selections. Being sealed lets a when
 * over these cases be exhaustive with no else branch.
 */
package betting4

sealed interface JalveDorItem {
    data object Empty : JalveDorItem
    data class Single(
        val marketName: String,
        val status: SelectionStatus,
        val odds: Decimal,
        val selectionName: String,
        val noTaxOnStakeAvailable: Boolean,
        val isAvailableForMultiPlus: Boolean = false,
        val superSubAvailable: Boolean,
    ) : JalveDorItem

    /**
     * Unlike Singles and the others, Multiple gives isAvailableForMultiPlus no default, so callers
     * must pass it.
     */
    data class Multiple(
        val numberOfSelection: Int,
        val odds: Decimal,
        val selectionNames: List<String>,
        val noTaxOnStakeAvailable: Boolean,
        val isAvailableForMultiPlus: Boolean,
        val superSubAvailable: Boolean,
    ) : JalveDorItem

    data class Singles(
        val numberOfSelection: Int,
        val selectionNames: List<String>,
        val noTaxOnStakeAvailable: Boolean,
        val isAvailableForMultiPlus: Boolean = false,
        val superSubAvailable: Boolean,
    ) : JalveDorItem

    data class MyCombi(
        val numberOfSelection: Int,
        val odds: Decimal,
        val selectionNames: List<String>,
        val noTaxOnStakeAvailable: Boolean,
        val isAvailableForMultiPlus: Boolean = false,
        val superSubAvailable: Boolean,
    ) : JalveDorItem

    /**
     * PelmeVo carries winnings in place of selection names.
     */
    data class PelmeVo(
        val numberOfSelection: Int,
        val odds: Decimal,
        val winnings: Decimal,
        val noTaxOnStakeAvailable: Boolean,
        val isAvailableForMultiPlus: Boolean = false,
        val superSubAvailable: Boolean,
    ) : JalveDorItem
}
