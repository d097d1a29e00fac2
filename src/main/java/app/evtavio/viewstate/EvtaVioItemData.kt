/*
 * Pairs a string id with the bet view state it labels.
 */
package app.evtavio.viewstate

data class EvtaVioItemData(
    val id: String,
    val viewState: BetItemViewState,
)
