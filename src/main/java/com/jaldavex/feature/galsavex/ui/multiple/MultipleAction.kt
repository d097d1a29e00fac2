/*
 * User intents the multiple-bet screen can emit, from placing the bet and editing the stake to
 * removing selections or combis, toggles, focus changes, the tax icon and keyboard attachment.
 * Because the interface is sealed, an exhaustive when over it needs no else branch, and adding a
 * case makes such a when fail to compile until the new case is handled.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.ui.text.input.TextFieldValue
import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource

sealed interface MultipleAction {

    data object Bet : MultipleAction

    /**
     * Carries the whole TextFieldValue, so the cursor and selection travel with the stake text.
     */
    data class StakeChange(
        val stakeFieldValue: TextFieldValue,
    ) : MultipleAction

    data class DeleteSelection(
        val id: String,
        val unselectedSelectionType: PellaDexMode,
        val unselectedBetActionType: SwipeSource,
    ) : MultipleAction

    data class DeleteMyCombi(
        val eventId: String,
        val unselectedBetActionType: SwipeSource,
    ) : MultipleAction

    data class SwitchChange(
        val checked: Boolean,
    ) : MultipleAction

    data class InsureBet(
        val insure: Boolean,
    ) : MultipleAction

    data object OnboardingInsuranceBetDismissed : MultipleAction

    data object InsuranceDisplayModal : MultipleAction

    data class FocusChange(
        val hasFocus: Boolean,
    ) : MultipleAction

    data object TaxIconClick : MultipleAction

    data object AttachCustomKeyboard: MultipleAction
}
