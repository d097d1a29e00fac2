/*
 * Maps each banner kind to its icon resource and to its text, background and icon colours. The
 * icon id is a plain getter that can be read anywhere. The three colours are composable getters
 * that read MaterialTheme.colors, so they resolve only during composition and follow the theme in
 * effect there. Each property is an exhaustive when, so a new entry needs a branch in all four.
 */
package com.jaldavex.tactics.banners

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens
import resources.ColorResIds

enum class BannerType {
    POSITIVE, WARNING, NEGATIVE, INFORMATIVE, MULTIPLUS;

    /**
     * The id comes from ColorResIds, one per entry, with no theme lookup.
     */
    val iconResId: Int
        get() = when (this) {
            POSITIVE -> ColorResIds.positiveIcon
            WARNING -> ColorResIds.warningIcon
            NEGATIVE -> ColorResIds.negativeIcon
            INFORMATIVE -> ColorResIds.informativeIcon
            MULTIPLUS -> ColorResIds.multiplusIcon
        }

    /**
     * Each entry reads its own token from the current theme colours; no two entries share one here
     * or in the background and icon getters.
     */
    val textColor: Color
        @Composable get() = when (this) {
            POSITIVE -> ColorTokens.bannerTextPositive(MaterialTheme.colors)
            WARNING -> ColorTokens.bannerTextWarning(MaterialTheme.colors)
            NEGATIVE -> ColorTokens.bannerTextNegative(MaterialTheme.colors)
            INFORMATIVE -> ColorTokens.bannerTextInformative(MaterialTheme.colors)
            MULTIPLUS -> ColorTokens.bannerTextMultiplus(MaterialTheme.colors)
        }

    val backgroundColor: Color
        @Composable get() = when (this) {
            POSITIVE -> ColorTokens.bannerBackgroundPositive(MaterialTheme.colors)
            WARNING -> ColorTokens.bannerBackgroundWarning(MaterialTheme.colors)
            NEGATIVE -> ColorTokens.bannerBackgroundNegative(MaterialTheme.colors)
            INFORMATIVE -> ColorTokens.bannerBackgroundInformative(MaterialTheme.colors)
            MULTIPLUS -> ColorTokens.bannerBackgroundMultiplus(MaterialTheme.colors)
        }

    val iconColor: Color
        @Composable get() = when (this) {
            POSITIVE -> ColorTokens.bannerIconPositive(MaterialTheme.colors)
            WARNING -> ColorTokens.bannerIconWarning(MaterialTheme.colors)
            NEGATIVE -> ColorTokens.bannerIconNegative(MaterialTheme.colors)
            INFORMATIVE -> ColorTokens.bannerIconInformative(MaterialTheme.colors)
            MULTIPLUS -> ColorTokens.bannerIconMultiplus(MaterialTheme.colors)
        }
}
