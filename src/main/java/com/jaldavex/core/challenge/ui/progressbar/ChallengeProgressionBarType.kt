/*
 * Four progress bar variants, ALT and BASIC each with a pending form. Their colours are composable
 * getters that read theme tokens from MaterialTheme.colors, so they can only be read inside a
 * composition.
 */
package com.jaldavex.core.challenge.ui.progressbar

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class ChallengeProgressionBarType {
    ALT,
    ALT_PENDING,
    BASIC,
    BASIC_PENDING;

    /**
     * Background depends only on the ALT or BASIC family; the pending variants share their base colour.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            ALT, ALT_PENDING -> ColorTokens.altBackground(MaterialTheme.colors)
            BASIC, BASIC_PENDING -> ColorTokens.themeColor122(MaterialTheme.colors)
        }

    /**
     * Like the background, the pending text colour is picked by family alone, so ALT and
     * ALT_PENDING give the same colour.
     */
    val pendingTextColor: Color
        @Composable get() = when (this) {
            ALT, ALT_PENDING -> ColorTokens.themeColor136(MaterialTheme.colors)
            BASIC, BASIC_PENDING -> ColorTokens.themeColor121(MaterialTheme.colors)
        }
}
