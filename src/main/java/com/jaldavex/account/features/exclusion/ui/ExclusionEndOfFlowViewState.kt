/*
 * Immutable bottom sheet state: whether it shows, with its title and message; hidden by default.
 */
package com.jaldavex.account.features.exclusion.ui

import betting2.TextResource

data class ExclusionEndOfFlowViewState(
    val isBottomSheetDisplayed: Boolean = false,
    val bottomSheetTitle: TextResource.SingularText = TextResource.SingularText(),
    val bottomSheetMessage: TextResource.SingularText = TextResource.SingularText(),
)
