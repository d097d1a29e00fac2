package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

/** What the PL self-exclusion screen sends to SelfExclusionPlViewModel. */
interface ModalAction {

    /** Shows or hides the additional explanatory text. */
    data class SetButtonsEnabled(val enabled: Boolean) : ModalAction

    /** Closes the screen. */
    data object Dismiss : ModalAction

    /** Asks to confirm the exclusion for this reason. */
    data class SelectReason(val reason: ExclusionReason) : ModalAction

    /** Opens the temporary self-exclusion screen for this reason. */
    data class NavigateToReason(val reason: ExclusionReason) : ModalAction
}

/** Sends the confirmed self-exclusion. */
data class ConfirmExclusionEvent(val reason: ExclusionReason) : ModalAction

/** Closes the confirmation modal. */
data object ResetExclusionEvent : ModalAction
