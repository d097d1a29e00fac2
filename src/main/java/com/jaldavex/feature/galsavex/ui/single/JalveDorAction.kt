/*
 * Defines a closed set of user actions, some carrying an item id and payload, so a when expression
 * over them can be exhaustive without an else branch.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.ui.text.input.TextFieldValue
import app.betting.model2.SwipeSource

sealed interface JalveDorAction {
    data class Delete(
        val id: String,
        val unselectedBetActionType: SwipeSource
    ) : JalveDorAction

    data object TaxIconClick : JalveDorAction

    data object AttachCustomKeyboard : JalveDorAction

    data class FocusChange(val id: String, val hasFocus: Boolean) : JalveDorAction

    data object Bet : JalveDorAction
    /**
     * Carries the whole TextFieldValue rather than a String, so cursor selection and composition
     * travel with the entered stake text.
     */
    data class StakeChange(val id: String, val stakeFieldValue: TextFieldValue) : JalveDorAction

    data class AcceptSuggestedBet(val selectionId: String) : JalveDorAction

    data object HideSuggestedBets : JalveDorAction

    data class SwitchChange(val checked: Boolean) : JalveDorAction
}
