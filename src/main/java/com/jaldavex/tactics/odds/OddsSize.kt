package com.jaldavex.tactics.odds

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles

enum class OddsSize {
    LARGE,
    SMALL;

    val height: Dp
        get() = when (this) {
            LARGE -> 54.dp
            SMALL -> 50.dp
        }

    val textStyle: TextStyle
        get() = when (this) {
            LARGE -> TextStyles.h4()
            SMALL -> TextStyles.textLarge()
        }

    val spacing: Dp
        get() = when (this) {
            LARGE -> 10.dp
            SMALL -> Spacing.Xxsmall.value
        }
}
