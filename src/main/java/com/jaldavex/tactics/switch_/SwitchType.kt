/*
 * Builds the Material SwitchColors for the two switch variants from theme colour tokens and two
 * per-variant alphas. The composable switchColors getter reads MaterialTheme.colors once and hands
 * the tokens to SwitchDefaults.colors, so it can be read only during composition.
 */
package com.jaldavex.tactics.switch_

import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import app.text.style.ColorTokens

/**
 * Colors and alphas are chosen per type, so swapping DEF and ALT swaps their appearance.
 */
enum class SwitchType {
    DEF,
    ALT;

    /**
     * Passed as the checked track alpha: DEF keeps the checked track opaque, ALT draws it at 0.7.
     */
    private val enabledAlpha: Float
        get() = when (this) {
            DEF -> 1.0f
            ALT -> 0.7f
        }

    /**
     * Used only as the unchecked track alpha: 0.1 for DEF, 0.3 for ALT.
     */
    private val disabledAlpha: Float
        get() = when (this) {
            DEF -> 0.1f
            ALT -> 0.3f
        }

    /** DEF and ALT differ only in the unchecked colours: themeColor212/222 for DEF, 217/227 for ALT. */
    val switchColors: SwitchColors
        @Composable get() {
            val colors = MaterialTheme.colors
            val uncheckedThumb = if (this == DEF) ColorTokens.themeColor212(colors) else ColorTokens.themeColor217(colors)
            val uncheckedTrack = if (this == DEF) ColorTokens.themeColor222(colors) else ColorTokens.themeColor227(colors)
            // Disabled colours take the same tokens as their enabled counterparts, and the checked
            // thumb and track tokens are the same for both variants.
            return SwitchDefaults.colors(
                checkedThumbColor = ColorTokens.themeColor232(colors),
                checkedTrackColor = ColorTokens.themeColor005(colors),
                checkedTrackAlpha = enabledAlpha,
                uncheckedThumbColor = uncheckedThumb,
                uncheckedTrackColor = uncheckedTrack,
                uncheckedTrackAlpha = disabledAlpha,
                disabledCheckedThumbColor = ColorTokens.themeColor232(colors),
                disabledCheckedTrackColor = ColorTokens.themeColor005(colors),
                disabledUncheckedThumbColor = uncheckedThumb,
                disabledUncheckedTrackColor = uncheckedTrack,
            )
        }
}
