/*
 * Holds a section's expansion flag and icon, defaulting to collapsed.
 */
package com.jaldavex.feature.norvalio.ui

import resources.IconResources

public data class NorvaLioExpansionViewState(
    val isExpanded: Boolean = false,
    val icon: Int = IconResources.expandIcon,
)
