package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

sealed interface ExclusionAction {

    data object BackCtaClicked : ExclusionAction

    data object ReactivateAccountButtonClicked : ExclusionAction

    /**
     * exclusionReason is nullable, so handlers must accept a clicked item without a reason.
     */
    data class ItemClicked(val index: Int, val exclusionReason: ExclusionReason?) : ExclusionAction

    data object AdditionalExplanatoryTextButtonClicked : ExclusionAction

    data object GoBackToMyAccountRequested : ExclusionAction
}
