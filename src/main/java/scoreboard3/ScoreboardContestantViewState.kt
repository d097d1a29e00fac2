/*
 * Models one contestant's scoreboard row in three match phases (before, during and after), each
 * with the same name, side, orientation, logo and banner style. Text style depends only on the
 * banner style, while each phase picks its own color from it. The color getters are composable, so
 * they can be read only inside a composition where MaterialTheme applies.
 */
package scoreboard3

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.text.style.TextStyles
import app.text.style.themeColor121
import app.text.style.themeColor136
import app.text.style.themeColor176
import ui.style.BannerStyle
import ui.style.Orientation
import ui.style.TeamSide

sealed interface ScoreboardContestantViewState {

    val name: String
    val type: TeamSide
    val style: Orientation
    val logoViewState: LogoViewState
    val scoreboardStyle: BannerStyle
    /**
     * This when is an expression with no else branch, so it must list every BannerStyle. A new
     * style will not compile until it is added here and in each color getter.
     */
    val textStyle: TextStyle
        get() = when (scoreboardStyle) {
            BannerStyle.Light,
            BannerStyle.Full,
            BannerStyle.Compact,
            BannerStyle.Embedded -> TextStyles.textStyle16BbCached
            BannerStyle.LightAlt -> TextStyles.textStyle14EbCached
        }

    data class PreLive(
        override val name: String,
        override val type: TeamSide,
        override val style: Orientation,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: BannerStyle,
    ) : ScoreboardContestantViewState {
        /**
         * Before the match, only Embedded uses themeColor136. Every other style, LightAlt
         * included, uses themeColor121.
         */
        val color: Color
            @Composable
            get() = when (scoreboardStyle) {
                BannerStyle.Light,
                BannerStyle.LightAlt,
                BannerStyle.Full,
                BannerStyle.Compact -> MaterialTheme.colors.themeColor121
                BannerStyle.Embedded -> MaterialTheme.colors.themeColor136
            }
    }

    data class Live(
        override val name: String,
        override val type: TeamSide,
        override val style: Orientation,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: BannerStyle,
        val displayBall: Boolean,
    ) : ScoreboardContestantViewState {
        /**
         * Live reverses the pre-live split: only LightAlt keeps themeColor121, and all other
         * styles use themeColor136.
         */
        val color: Color
            @Composable
            get() = when (scoreboardStyle) {
                BannerStyle.LightAlt -> MaterialTheme.colors.themeColor121
                BannerStyle.Light,
                BannerStyle.Full,
                BannerStyle.Compact,
                BannerStyle.Embedded -> MaterialTheme.colors.themeColor136
            }
    }

    /**
     * winner defaults to false, so an Ended row built without it is shown as not having won.
     */
    data class Ended(
        override val name: String,
        override val type: TeamSide,
        override val style: Orientation,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: BannerStyle,
        val winner: Boolean = false,
    ) : ScoreboardContestantViewState {
        val color: Color
            @Composable
            get() = when (scoreboardStyle) {
                // Only LightAlt looks at winner. A losing LightAlt row gets themeColor176 and a
                // winning one gets themeColor121, while the other styles ignore the flag.
                BannerStyle.LightAlt -> if (winner) MaterialTheme.colors.themeColor121 else MaterialTheme.colors.themeColor176
                BannerStyle.Light,
                BannerStyle.Full,
                BannerStyle.Compact,
                BannerStyle.Embedded -> MaterialTheme.colors.themeColor136
            }
    }
}
