/*
 * Colours that differ between the default and alternative text area variants: background,
 * placeholder, character counter, icon and error border. Each getter reads MaterialTheme.colors,
 * so it only works during composition.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class TextAreaType {
    DEF, ALT;

    /**
     * Each variant has its own token for every colour; no branch reuses another's.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.themeColor047(MaterialTheme.colors)
            ALT -> ColorTokens.themeColor051(MaterialTheme.colors)
        }

    val placeholderColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.themeColor146(MaterialTheme.colors)
            ALT -> ColorTokens.themeColor176(MaterialTheme.colors)
        }

    val characterCounterColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.themeColor121(MaterialTheme.colors)
            ALT -> ColorTokens.themeColor136(MaterialTheme.colors)
        }

    val iconColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.themeColor160(MaterialTheme.colors)
            ALT -> ColorTokens.themeColor185(MaterialTheme.colors)
        }

    /**
     * Only the error border depends on the variant here; the error text colour is chosen by
     * TextAreaState instead.
     */
    val errorBorderColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.themeColor003(MaterialTheme.colors)
            ALT -> ColorTokens.themeColor008(MaterialTheme.colors)
        }
}
