/*
 * Models how one period's score is shown on a scoreboard, as either a period still in play
 * (Current) or a finished one (Ended). Both cases carry the score text and a BannerStyle. The text
 * style is derived from that style through the shared PeriodStyles lookup, and each case picks its
 * own theme color during composition. LightAlt is the only style that changes either outcome: it
 * selects the smaller text style and follows its own color rules.
 */
package scoreboard3

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.text.style.textStyle14BbCached
import app.text.style.textStyle16BbCached
import app.text.style.themeColor090
import app.text.style.themeColor121
import app.text.style.themeColor136
import app.text.style.themeColor176
import ui.style.BannerStyle
import ui.style.BannerStyle.Compact
import ui.style.BannerStyle.Embedded
import ui.style.BannerStyle.Full
import ui.style.BannerStyle.Light
import ui.style.BannerStyle.LightAlt
import ui.style.MatchResult
import ui.style.MatchResult.Draw
import ui.style.MatchResult.Lose
import ui.style.MatchResult.Unknown
import ui.style.MatchResult.Win

sealed interface ScorePeriodViewState {

    val scoreboardStyle: BannerStyle
    val textStyle: TextStyle
    val score: String

    data class Current(
        override val score: String,
        override val scoreboardStyle: BannerStyle,
    ) : ScorePeriodViewState {
        /**
         * Computed on every read rather than stored, so it is not part of equals or copy and
         * always follows the current scoreboardStyle.
         */
        override val textStyle: TextStyle get() = PeriodStyles.resolveTextStyle(this)

        @Composable
        fun getColor(): Color = when (scoreboardStyle) {
            Compact, Embedded, Full, Light -> MaterialTheme.colors.themeColor090
            LightAlt -> MaterialTheme.colors.themeColor121
        }
    }

    data class Ended(
        override val score: String,
        override val scoreboardStyle: BannerStyle,
        val result: MatchResult,
    ) : ScorePeriodViewState {
        override val textStyle: TextStyle get() = PeriodStyles.resolveTextStyle(this)

        @Composable
        fun getColor(): Color = when (scoreboardStyle) {
            // Outside LightAlt, only a win gets themeColor136; Draw, Lose and Unknown all share
            // themeColor176.
            Compact, Embedded, Full, Light -> when (result) {
                Draw, Lose, Unknown -> MaterialTheme.colors.themeColor176
                Win -> MaterialTheme.colors.themeColor136
            }
            // Under LightAlt a draw is grouped with a win, so Ended("1-1", LightAlt, Draw) uses
            // themeColor121.
            LightAlt -> when (result) {
                Win, Draw -> MaterialTheme.colors.themeColor121
                Unknown, Lose -> MaterialTheme.colors.themeColor176
            }
        }
    }

    private object PeriodStyles {
        fun resolveTextStyle(
            viewState: ScorePeriodViewState,
        ) = when (viewState.scoreboardStyle) {
            // Both cases route through this one lookup, so a period's text size depends only on
            // its scoreboardStyle, never on result or score.
            Compact, Embedded, Full, Light -> textStyle16BbCached()
            LightAlt -> textStyle14BbCached()
        }
    }
}
