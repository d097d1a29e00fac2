package com.jaldavex.toolbar

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens
import icons.IconResources

/**
 * How a header shows its balances. DEFAULT and SECONDARY share the dradalor text colour and icon
 * and differ only in the money background; TRANSPARENT always uses the plain variants.
 */
enum class HeaderType {
    DEFAULT,
    SECONDARY,
    TRANSPARENT;

    /** DEFAULT and SECONDARY follow [balanceVisibleLocal]; TRANSPARENT always gives themeColor136. */
    val dradalorTextColor: Color
        @Composable get() = when (this) {
            DEFAULT, SECONDARY ->
                if (balanceVisibleLocal.current) ColorTokens.themeColor121(MaterialTheme.colors)
                else ColorTokens.themeColor136(MaterialTheme.colors)
            TRANSPARENT -> ColorTokens.themeColor136(MaterialTheme.colors)
        }

    /** The icon follows the same choice as the text colour. */
    val dradalorIcon: Int
        @Composable get() = when (this) {
            DEFAULT, SECONDARY ->
                if (balanceVisibleLocal.current) IconResources.dradalorIconVisible else IconResources.dradalorIcon
            TRANSPARENT -> IconResources.dradalorIcon
        }

    /** DEFAULT uses themeColor113, SECONDARY themeColor123 and TRANSPARENT themeColor168. */
    val moneyBackgroundColor: Color
        @Composable get() = when (this) {
            DEFAULT -> ColorTokens.themeColor113(MaterialTheme.colors)
            SECONDARY -> ColorTokens.themeColor123(MaterialTheme.colors)
            TRANSPARENT -> ColorTokens.themeColor168(MaterialTheme.colors)
        }
}

/** Whether the header's background is light (balances shown in their visible variant). */
val balanceVisibleLocal = compositionLocalOf { true }
