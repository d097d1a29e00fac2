package com.jaldavex.compose.text

import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * Gives the element the height of [lines] lines of the current text style, however many lines its
 * text really has.
 */
fun Modifier.textLinesHeight(lines: Int): Modifier = composed {
    val style = LocalTextStyle.current
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    val height = remember(style, lines, density) {
        val measured = measurer.measure(text = List(lines) { " " }.joinToString("\n"), style = style)
        with(density) { measured.size.height.toDp() }
    }
    height(height)
}
