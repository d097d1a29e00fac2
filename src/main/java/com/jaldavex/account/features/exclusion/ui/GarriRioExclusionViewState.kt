/*
 * Immutable UI state holding the exclusion items to render, empty by default.
 */
package com.jaldavex.account.features.exclusion.ui

data class GarriRioExclusionViewState(
    val items: List<ExclusionItemViewState> = emptyList()
)
