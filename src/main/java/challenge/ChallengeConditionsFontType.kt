package challenge

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.text.style.ColorTokens
import app.text.style.TextStyles

/**
 * The fonts and colours of a mission's conditions: BASIC on cards, ALT on dark backgrounds,
 * ZENNOZA on the Zennoza ladder.
 */
enum class ChallengeConditionsFontType {
    BASIC,
    ALT,
    ZENNOZA;

    val textStyle: TextStyle
        get() = when (this) {
            BASIC, ALT -> TextStyles.textStyle12EbCached()
            ZENNOZA -> TextStyles.textStyle16Ba()
        }

    val valueTextStyle: TextStyle
        get() = when (this) {
            BASIC, ALT -> TextStyles.textStyle12BbCached()
            ZENNOZA -> TextStyles.textStyle16Ba()
        }

    /** BASIC and ZENNOZA share one icon colour; ALT has its own. */
    val tintIcon: Color
        @Composable get() = when (this) {
            BASIC, ZENNOZA -> ColorTokens.getThemeColor140(MaterialTheme.colors)
            ALT -> ColorTokens.getThemeColor155(MaterialTheme.colors)
        }

    val textColorLegends: Color
        @Composable get() = when (this) {
            BASIC, ZENNOZA -> ColorTokens.getThemeColor146(MaterialTheme.colors)
            ALT -> ColorTokens.getThemeColor151(MaterialTheme.colors)
        }

    val textColorValues: Color
        @Composable get() = when (this) {
            BASIC -> ColorTokens.getThemeColor121(MaterialTheme.colors)
            ZENNOZA -> ColorTokens.getThemeColor131(MaterialTheme.colors)
            ALT -> ColorTokens.getThemeColor136(MaterialTheme.colors)
        }
}
