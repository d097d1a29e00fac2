/*
 * Holds up to three odds columns for a row; each defaults to Gone, which shows no button.
 */
package app.odds.market

import betting2.Visibility

data class GroupedMarketSelectionViewState(
    val column1ViewState: Visibility = Visibility.Gone,
    val column2ViewState: Visibility = Visibility.Gone,
    val column3ViewState: Visibility = Visibility.Gone,
)
