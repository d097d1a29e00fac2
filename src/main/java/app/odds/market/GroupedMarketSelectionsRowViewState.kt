/*
 * Describes one grouped market row, its label and its columns, which default to an empty name and
 * no visible columns.
 */
package app.odds.market

data class GroupedMarketSelectionsRowViewState(
    val name: String = "",
    val groupedMarketSelectionItemColumn: GroupedMarketSelectionViewState = GroupedMarketSelectionViewState(),
    val bottomSpace: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
)
