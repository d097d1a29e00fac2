/*
 * Gives each stepper type four colours, for the counter text and for filled, in-progress and
 * unfilled steps, each a ColorTokens entry from the current MaterialTheme read during composition.
 */
package com.jaldavex.tactics.steppers

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class StepperType {
    PRIMARY, PRIMARY_ALT;

    val counterTextColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.themeColor121(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.themeColor136(MaterialTheme.colors)
        }

    val stepFilledBackgroundColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.themeColor012(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.themeColor017(MaterialTheme.colors)
        }

    val stepInProgressBackgroundColor: Color
        @Composable get() = when (this) {
            // copy sets the alpha to 0.4 instead of multiplying it, so even a token that is
            // already translucent ends at 0.4, while PRIMARY_ALT keeps its token opaque.
            PRIMARY -> ColorTokens.themeColor234(MaterialTheme.colors).copy(alpha = 0.4f)
            PRIMARY_ALT -> ColorTokens.themeColor043(MaterialTheme.colors)
        }

    /**
     * PRIMARY_ALT's color here is the same token that PRIMARY fades for its in-progress step, so
     * changing that token affects both.
     */
    val stepUnfilledBackgroundColor: Color
        @Composable get() = when (this) {
            PRIMARY -> ColorTokens.themeColor229(MaterialTheme.colors)
            PRIMARY_ALT -> ColorTokens.themeColor234(MaterialTheme.colors)
        }
}
