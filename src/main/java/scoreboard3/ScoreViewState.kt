/*
 * Describes the main score area of a scoreboard: nothing to show, a single score with card states,
 * result and live flag, or a total score broken down into per-period ScorePeriodViewState entries.
 * Every case reports a BannerStyle. SingleScore and PeriodScore derive their text style from it
 * through ScoreStyles, while their colors come from theme lookups during composition.
 */
package scoreboard3

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.text.style.textStyle14BbCached
import app.text.style.textStyle16BbCached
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

sealed interface ScoreViewState {

    val scoreboardStyle: BannerStyle

    data object NoScore : ScoreViewState {

        private val EMPTY = ""
        /**
         * Fixed rather than passed in, so every NoScore reports the Light style.
         */
        override val scoreboardStyle: BannerStyle = Light
    }

    data class SingleScore(
        val score: String = "",
        override val scoreboardStyle: BannerStyle,
        val yellowCards: CardState = CardState.ScoreEmpty,
        val redCards: CardState = CardState.ScoreEmpty,
        val result: MatchResult = MatchResult.Unknown,
        val isLive: Boolean = false,
    ) : ScoreViewState {

        val textStyle: TextStyle get() = ScoreStyles.resolveTextStyle(this)

        @Composable
        fun getTextColor(): Color = when (scoreboardStyle) {
            Light, Embedded, Full, Compact -> MaterialTheme.colors.themeColor136
            // Under LightAlt a live score keeps themeColor136 whatever the result. Only a score
            // that is not live is colored by result, so Lose gives themeColor176 and Unknown gives
            // themeColor121.
            LightAlt -> if (isLive) {
                MaterialTheme.colors.themeColor136
            } else when (result) {
                Win, Draw, Unknown -> MaterialTheme.colors.themeColor121
                Lose -> MaterialTheme.colors.themeColor176
            }
        }
    }

    data class PeriodScore(
        val score: String,
        override val scoreboardStyle: BannerStyle,
        val periodScores: List<ScorePeriodViewState>,
        val result: MatchResult,
    ) : ScoreViewState {

        val textStyle: TextStyle get() = ScoreStyles.resolveTextStyle(this)

        @Composable
        fun getScoreTextColor(): Color = when (result) {
            Win, Draw -> MaterialTheme.colors.themeColor121
            Unknown, Lose -> MaterialTheme.colors.themeColor176
        }
    }

    private object ScoreStyles {
        fun resolveTextStyle(
            viewState: ScoreViewState,
        ) = when (viewState.scoreboardStyle) {
            // LightAlt alone gets textStyle14BbCached, and the other four styles share
            // textStyle16BbCached, matching the period-level lookup.
            Compact, Full, Light, Embedded -> textStyle16BbCached()
            LightAlt -> textStyle14BbCached()
        }
    }
}
