package com.jaldavex.tactics.odds

import androidx.compose.ui.text.style.TextDecoration

enum class OddsTrend {
    DEFAULT,
    TREND_UP,
    TREND_DOWN,
    SUSPENDED;

    /** Suspended odds are struck through. */
    val textDecoration: TextDecoration
        get() = when (this) {
            SUSPENDED -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
}
