/*
 * Lists, as a sealed interface, the events sent to the UI: finishing the activity, going to
 * popular, and showing tooltips or a popup message.
 */
package com.jaldavex.pelladex.ui

import basicdialog.TransientBasicMessage

sealed interface PellaDexUiEvent {
    data object FinishActivity : PellaDexUiEvent

    data object DisplayMyCombiTooltip : PellaDexUiEvent

    data class DisplayMarketDescriptionTooltip(
        val marketId: Long,
        val title: String,
    ) : PellaDexUiEvent

    data class DisplayPopup(val appMessage: TransientBasicMessage) : PellaDexUiEvent

    data object GoToPopular : PellaDexUiEvent
}
