/*
 * Holds everything one combi card needs to draw: the event header, the odds tag, a floating
 * message banner, the selection rows, the corner shape, whether the delete icon shows and a result
 * image. MyCombiCardViewStateMapper.toViewState builds each instance from a MyCombiState.
 */
package app.galsavex.mycombi

import androidx.compose.ui.graphics.Shape
import app.jalvedor.ui.CardMessageViewState
import app.layout.OddsTagViewState
import betting2.ImageSource

data class GalsaVexMyCombiCardViewState(
    val eventId: String,
    val icon: Int?,
    val eventName: String,
    val displayLiveIcon: Boolean,
    val oddsViewState: OddsTagViewState,
    val cardMessageViewState: CardMessageViewState,
    val comboSelections: List<GalsaVexMyComboSelectionViewState>,
    val shape: Shape,
    val displayDeleteIcon: Boolean,
    val resultViewState: ImageSource
) {
    /**
     * Prints in the usual data-class form, e.g. GalsaVexMyCombiCardViewState(eventId=42,
     * icon=null, ...). A null icon is written as null, and each nested view state is written
     * through its own toString.
     */
    override fun toString(): String = StringBuilder(
        StringBuilder("GalsaVexMyCombiCardViewState(eventId=").append(eventId)
            .append(", icon=").append(icon)
            .append(", eventName=").append(eventName)
            .append(", displayLiveIcon=").append(displayLiveIcon)
            .append(", oddsViewState=").append(oddsViewState)
            .append(", cardMessageViewState=").append(cardMessageViewState)
            .append(", comboSelections=").append(comboSelections)
            .append(", shape=").append(shape)
            .append(", displayDeleteIcon=").append(displayDeleteIcon)
            .append(", resultViewState=").append(resultViewState).toString()
    ).append(")").toString()
}
