package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

interface ExclusionAction {

    data object BackCtaClicked : ExclusionAction

    data object ReactivateAccountButtonClicked : ExclusionAction

    /**
     * exclusionReason is nullable, so handlers must accept a clicked item without a reason.
     */
    data class ItemClicked(val index: Int, val exclusionReason: ExclusionReason?) : ExclusionAction

    data object AdditionalExplanatoryTextButtonClicked : ExclusionAction

    data object GoBackToMyAccountRequested : ExclusionAction
}

/** Confirms the exclusion for the chosen reason. */
data class SubmitExclusion(val reasonCode: String) : ExclusionAction

/** Closes the open dialog. */
data object ClearDialog : ExclusionAction

/** Ends the session once the account is excluded, closed or reactivated. */
data object Logout : ExclusionAction
