/*
 * State for the whole sheet: display flag, ordered sections and nullable tncUrl.
 */
package com.jaldavex.feature.norvalio.ui

data class NorvaLioViewState(
    val display: Boolean = false,
    val sectionViewStates: List<NorvaLioSectionViewState> = emptyList(),
    val tncUrl: String? = null,
)
