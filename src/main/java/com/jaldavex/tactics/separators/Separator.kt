package com.jaldavex.tactics.separators

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Separator composable
 *
 * Compose implementation - 1 dp wide line
 *
 * @param modifier modifier
 * @param type type of separator
 *
 */
@Composable
fun Separator(modifier: Modifier = Modifier, type: SeparatorType = SeparatorType.SOFT) {
    // The color follows the type. Thickness stays at Divider's default.
    Divider(
        modifier = modifier,
        color = type.color
    )
}
