/*
 * Loader colour per variant, each a separate theme token; the getter reads MaterialTheme.colors,
 * so it works only during composition and follows the current theme.
 */
package com.jaldavex.tactics.loader

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class LoaderType {
    BRAND, PRIMARY_SOLID, PRIMARY_SOLID_ALT, CASH_OUT;

    val color: Color
        @Composable get() = when (this) {
            BRAND -> ColorTokens.themeColor055(MaterialTheme.colors)
            PRIMARY_SOLID -> ColorTokens.themeColor063(MaterialTheme.colors)
            PRIMARY_SOLID_ALT -> ColorTokens.themeColor067(MaterialTheme.colors)
            CASH_OUT -> ColorTokens.themeColor059(MaterialTheme.colors)
        }
}
