package com.jaldavex.tactics.separators

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The separators screens draw by name: the default (soft) one and the tenuous (light) one. */
object SeparatorComposables {
    @Composable
    fun Separator(modifier: Modifier = Modifier) =
        com.jaldavex.tactics.separators.Separator(modifier = modifier, type = SeparatorType.SOFT)

    @Composable
    fun TenuousSeparator(modifier: Modifier = Modifier) =
        com.jaldavex.tactics.separators.Separator(modifier = modifier, type = SeparatorType.LIGHT)
}
