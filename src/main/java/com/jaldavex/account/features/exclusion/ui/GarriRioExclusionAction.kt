package com.jaldavex.account.features.exclusion.ui

/** What the GarriRio exclusion screen sends to JustifiedSelfExclusionViewModel. */
sealed interface GarriRioExclusionAction {

    data object BackPressed : GarriRioExclusionAction

    /** modalId is the position of the chosen option in the list. */
    data class OptionSelected(val modalId: Int) : GarriRioExclusionAction
}
