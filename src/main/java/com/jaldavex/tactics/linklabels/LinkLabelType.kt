/*
 * Link label text colour per brand variant, each its own theme token, read from
 * MaterialTheme.colors and so only available during composition.
 */
package com.jaldavex.tactics.linklabels

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class LinkLabelType {
    BRAND, BRAND_ALT;

    val contentColor: Color
        @Composable get() = when (this) {
            BRAND -> ColorTokens.themeColor054(MaterialTheme.colors)
            BRAND_ALT -> ColorTokens.themeColor058(MaterialTheme.colors)
        }
}
