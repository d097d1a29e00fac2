/*
 * Gives each segmented button type its unselected background colour, a ColorTokens entry read from
 * the current MaterialTheme colours, so it can only be read during composition.
 */
package com.jaldavex.tactics.segmentedbutton

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class SegmentedButtonType {
    BACKGROUND, FOREGROUND, EMBEDDED;

    val unselectedColorBackground: Color
        /**
         * The when covers every type without an else, so a new type will not compile until it gets
         * a colour here.
         */
        @Composable get() = when (this) {
            BACKGROUND -> ColorTokens.themeColor099(MaterialTheme.colors)
            FOREGROUND -> ColorTokens.themeColor107(MaterialTheme.colors)
            EMBEDDED -> ColorTokens.themeColor103(MaterialTheme.colors)
        }
}
