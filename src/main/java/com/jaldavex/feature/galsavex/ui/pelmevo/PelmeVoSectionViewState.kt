/*
 * Holds the section header's text and top padding, defaulting to empty and zero.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PelmeVoSectionViewState(
    val text: String = "",
    val paddingTop: Dp = 0.dp,
)
