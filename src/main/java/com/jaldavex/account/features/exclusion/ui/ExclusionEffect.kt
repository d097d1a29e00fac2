package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

/** What the self-exclusion reason screens ask their activity to do. */
sealed interface ExclusionEffect {

    data object CloseEffect : ExclusionEffect

    /** Opens the temporary self-exclusion screen for the chosen reason. */
    data class NavigateEffect(val reason: ExclusionReason) : ExclusionEffect

    /** Opens the page behind the "more information" text. */
    data class ErrorEffect(val url: String) : ExclusionEffect
}
