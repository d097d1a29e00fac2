/*
 * Loader dimension per size, taken from the spacing scale.
 */
package com.jaldavex.tactics.loader

import androidx.compose.ui.unit.Dp
import app.text.style.Spacing

enum class LoaderSize(val dp: Dp) {
    Small(Spacing.Xsmall.value),
    Medium(Spacing.Small.value),
    Large(Spacing.Medium.value),
}
