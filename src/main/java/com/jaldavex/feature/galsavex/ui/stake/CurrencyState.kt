package com.jaldavex.feature.galsavex.ui.stake

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.themeColor120
import app.text.style.themeColor140
import app.text.style.themeColor160

/**
 * The stake field's currency sign colour: default, alternative (a suggested stake was picked) or
 * error. The Kotlin form of CurrencyState.java, whose compiled Compose calls Java cannot make.
 */
enum class CurrencyState {
    DEFAULT,
    ALT,
    ERROR;

    val tint: Color
        @Composable get() = when (this) {
            DEFAULT -> MaterialTheme.colors.themeColor140
            ALT -> MaterialTheme.colors.themeColor160
            ERROR -> MaterialTheme.colors.themeColor120
        }
}
