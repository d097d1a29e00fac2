/*
 * One exclusion row's display state; defaults: fully opaque, clickable, no reason, empty text.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.ExclusionReason

data class ExclusionItemViewState(
    val alpha: Float = 1f,
    val exclusionReason: ExclusionReason? = null,
    val isClickable: Boolean = true,
    val text: String = ""
)
