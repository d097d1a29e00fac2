/*
 * Groups one section's title, ordered item rows and expansion state under an identifier string.
 */
package com.jaldavex.feature.norvalio.ui

import betting2.TextResource

public data class NorvaLioSectionViewState(
    val identifier: String = "",
    val title: TextResource = TextResource.RawText(),
    val itemViewStates: List<NorvaLioItemViewState> = emptyList(),
    val expansionViewState: NorvaLioExpansionViewState = NorvaLioExpansionViewState()
)
