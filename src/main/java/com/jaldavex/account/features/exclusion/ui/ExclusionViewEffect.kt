/*
 * Carries one-off navigation requests from the view model to the activity; the two effects that
 * carry a reason keep self-exclusion and account closure apart, even for the same reason.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

/** Where ExclusionActivity goes next, as ExclusionViewModel asks. */
sealed interface ExclusionViewEffect {

    data object Back : ExclusionViewEffect

    data object GoToMyAccount : ExclusionViewEffect

    data class SelfExclusionReasonSelected(val reason: ExclusionReason) : ExclusionViewEffect

    data class AccountClosureReasonSelected(val reason: ExclusionReason) : ExclusionViewEffect
}
