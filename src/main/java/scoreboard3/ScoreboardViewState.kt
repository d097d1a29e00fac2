/*
 * Models every screen the scoreboard can show as a sealed tree: an empty None, then pre-live, live
 * and ended phases, each split into layout variants that print as NoContestant, Horizontal,
 * Vertical or Compact. Each variant apart from None is a data class of read-only properties
 * holding the child view states its layout needs, such as contestant states of the matching phase,
 * logo states, score states or a date separator. A few variants turn a BannerStyle into a text
 * style or a color. Text styles are plain getters. Colors are @Composable because they read
 * MaterialTheme.colors, so they can only be read during composition.
 */
package scoreboard3

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import ui.style.BannerStyle
import ui.style.BannerStyle.Compact
import ui.style.BannerStyle.Embedded
import ui.style.BannerStyle.Full
import ui.style.BannerStyle.Light
import ui.style.BannerStyle.LightAlt

// The string forms use the short state names (NoContestant, Horizontal, Vertical, Compact).
sealed interface ScoreboardViewState {
    /**
     * Carries no data; as a data object it prints as None, and every reference is the same
     * instance.
     */
    data object None : ScoreboardViewState

    /**
     * Unlike the live and ended phases, the pre-live phase has no Vertical variant.
     */
    sealed interface PreLiveState : ScoreboardViewState {

        data class PreLiveNoContestantState(
            val eventName: String,
            val contestantSeparatorViewState: ContestantSeparatorViewState.DateSeparator,
        ) : PreLiveState {
            /**
             * The style comes from the separator's content, which is why this state needs a
             * DateSeparator. It reads no theme, so it can be read outside composition. The
             * when has no else, so a new BannerStyle entry will not compile here or in the getters
             * below until it is mapped.
             */
            val textStyle: TextStyle
                get() = when (contestantSeparatorViewState.matchTimeViewState.scoreboardStyle) {
                    // Only LightAlt gets the 14 style; for example Full falls to the second branch
                    // and gets textStyle16BbCached.
                    LightAlt -> TextStyles.textStyle14EbCached()
                    Embedded, Light, Compact, Full -> TextStyles.textStyle16BbCached()
                }

            /**
             * Embedded is the one style with its own event color; the other four share
             * themeColor121.
             */
            val eventTextColor: Color
                @Composable
                get() = when (contestantSeparatorViewState.matchTimeViewState.scoreboardStyle) {
                    LightAlt, Compact, Full, Light -> ColorTokens.themeColor121(MaterialTheme.colors)
                    Embedded -> ColorTokens.themeColor136(MaterialTheme.colors)
                }

            /**
             * In Embedded the date and the event text use the same token, themeColor136; in the
             * other styles the date uses themeColor146 and the event uses themeColor121.
             */
            val dateTextColor: Color
                @Composable
                get() = when (contestantSeparatorViewState.matchTimeViewState.scoreboardStyle) {
                    LightAlt, Compact, Full, Light -> ColorTokens.themeColor146(MaterialTheme.colors)
                    Embedded -> ColorTokens.themeColor136(MaterialTheme.colors)
                }

            /**
             * The separator prints through its own toString, nested inside this string.
             */
            override fun toString(): String =
                "NoContestant(eventName=$eventName, contestantSeparatorViewState=$contestantSeparatorViewState)"
        }

        /**
         * Any separator variant is accepted here, while the NoContestant and Compact states need
         * the DateSeparator one.
         */
        data class PreLiveHorizontalState(
            val homeContestantViewState: ScoreboardContestantViewState.PreLive,
            val awayContestantViewState: ScoreboardContestantViewState.PreLive,
            val contestantSeparatorViewState: ContestantSeparatorViewState,
        ) : PreLiveState {
            /**
             * Both contestant states must be of the PreLive kind, so live or ended contestant
             * states cannot be placed here.
             */
            override fun toString(): String =
                "Horizontal(homeContestantViewState=$homeContestantViewState, awayContestantViewState=$awayContestantViewState, contestantSeparatorViewState=$contestantSeparatorViewState)"
        }

        /**
         * Takes logo states instead of full contestant states, and it carries no score because the
         * event has not started.
         */
        data class PreLiveCompactState(
            val homeContestantLogoViewState: LogoViewState,
            val awayContestantLogoViewState: LogoViewState,
            val contestantSeparatorViewState: ContestantSeparatorViewState.DateSeparator,
        ) : PreLiveState {
            override fun toString(): String =
                "Compact(homeContestantLogoViewState=$homeContestantLogoViewState, awayContestantLogoViewState=$awayContestantLogoViewState, contestantSeparatorViewState=$contestantSeparatorViewState)"
        }
    }

    /**
     * Holds the in-play variants: score-carrying Horizontal, Vertical and Compact forms plus a
     * name-only form.
     */
    sealed interface LiveState : ScoreboardViewState {
        /**
         * Has no separator to read a style from, so it stores the BannerStyle directly.
         */
        data class LiveNoContestantState(
            val eventName: String,
            val scoreboardStyle: BannerStyle,
        ) : LiveState {
            val textStyle: TextStyle
                get() = when (scoreboardStyle) {
                    LightAlt -> TextStyles.textStyle14EbCached()

                    Compact,
                    Embedded,
                    Full,
                    Light,
                    -> TextStyles.textStyle16BbCached()
                }

            /**
             * Embedded has its own branch, but it returns the same token as Compact, Full and
             * Light, so only LightAlt differs.
             */
            val textColor: Color
                @Composable
                get() = when (scoreboardStyle) {
                    LightAlt -> ColorTokens.themeColor121(MaterialTheme.colors)
                    Compact, Full, Light -> ColorTokens.themeColor136(MaterialTheme.colors)

                    Embedded -> ColorTokens.themeColor136(MaterialTheme.colors)
                }

            override fun toString(): String =
                "NoContestant(eventName=$eventName, scoreboardStyle=$scoreboardStyle)"
        }

        /**
         * Carries one SingleScore per side, plus a Spacing between score and contestant. It is the
         * only variant with the goal-scorer animation flag.
         */
        data class LiveHorizontalState(
            val homeContestantViewState: ScoreboardContestantViewState.Live,
            val awayContestantViewState: ScoreboardContestantViewState.Live,
            val homeScoreViewState: ScoreViewState.SingleScore,
            val awayScoreViewState: ScoreViewState.SingleScore,
            val scoreAndContestantSpace: Spacing,
            val showScore: Boolean,
            val shouldAnimateGoalScorer: Boolean,
        ) : LiveState {
            /**
             * Prints the Spacing and both flags, so two states that differ only in a flag give
             * different strings.
             */
            override fun toString(): String =
                "Horizontal(homeContestantViewState=$homeContestantViewState, awayContestantViewState=$awayContestantViewState, homeScoreViewState=$homeScoreViewState, awayScoreViewState=$awayScoreViewState, scoreAndContestantSpace=$scoreAndContestantSpace, showScore=$showScore, shouldAnimateGoalScorer=$shouldAnimateGoalScorer)"
        }

        /**
         * Pairs PeriodScore values with a list of period names. The list is stored as given, and
         * data-class equality compares it element by element.
         */
        data class LiveVerticalState(
            val homeContestantViewState: ScoreboardContestantViewState.Live,
            val awayContestantViewState: ScoreboardContestantViewState.Live,
            val homeScoreViewState: ScoreViewState.PeriodScore,
            val awayScoreViewState: ScoreViewState.PeriodScore,
            val periodNames: List<String>,
            val showScore: Boolean,
        ) : LiveState {
            /**
             * The prefix matches EndedVerticalState's, so equal field text from the two phases
             * prints the same.
             */
            override fun toString(): String =
                "Vertical(homeContestantViewState=$homeContestantViewState, awayContestantViewState=$awayContestantViewState, homeScoreViewState=$homeScoreViewState, awayScoreViewState=$awayScoreViewState, periodNames=$periodNames, showScore=$showScore)"
        }

        /**
         * Holds only logos and single scores: no separator, spacing or showScore flag.
         */
        data class LiveCompactState(
            val homeContestantLogoViewState: LogoViewState,
            val awayContestantLogoViewState: LogoViewState,
            val homeScoreViewState: ScoreViewState.SingleScore,
            val awayScoreViewState: ScoreViewState.SingleScore,
        ) : LiveState {
            /**
             * Same prefix as PreLiveCompactState, so the phase is not visible in this string.
             */
            override fun toString(): String =
                "Compact(homeContestantLogoViewState=$homeContestantLogoViewState, awayContestantLogoViewState=$awayContestantLogoViewState, homeScoreViewState=$homeScoreViewState, awayScoreViewState=$awayScoreViewState)"
        }
    }

    /**
     * Holds the finished-event variants. Apart from one extra winner score in Horizontal and color
     * getters, these mirror the live ones.
     */
    sealed interface EndedState : ScoreboardViewState {
        /**
         * Unlike the other two name-only states, this one has no textStyle getter, only a color.
         */
        data class EndedNoContestantState(
            val eventName: String,
            val scoreboardStyle: BannerStyle,
        ) : EndedState {
            /**
             * LightAlt gives themeColor121; the other four all give themeColor176, even though
             * Embedded is written as its own branch.
             */
            val textColor: Color
                @Composable
                get() = when (scoreboardStyle) {
                    LightAlt -> ColorTokens.themeColor121(MaterialTheme.colors)
                    Compact, Full, Light -> ColorTokens.themeColor176(MaterialTheme.colors)

                    Embedded -> ColorTokens.themeColor176(MaterialTheme.colors)
                }

            /**
             * Prints exactly as LiveNoContestantState does, so an ended and a live state with
             * equal fields produce identical strings.
             */
            override fun toString(): String =
                "NoContestant(eventName=$eventName, scoreboardStyle=$scoreboardStyle)"
        }

        /**
         * Keeps the winner's score as a third SingleScore next to home and away. The class itself
         * does not tie it to either side.
         */
        data class EndedHorizontalState(
            val homeContestantViewState: ScoreboardContestantViewState.Ended,
            val awayContestantViewState: ScoreboardContestantViewState.Ended,
            val homeScoreViewState: ScoreViewState.SingleScore,
            val awayScoreViewState: ScoreViewState.SingleScore,
            val winnerScoreViewState: ScoreViewState.SingleScore,
            val scoreAndContestantSpace: Spacing,
            val showScore: Boolean,
        ) : EndedState {
            /**
             * Reads the style from the winner score, not from the home or away scores, so only the
             * winner's BannerStyle picks the background.
             */
            val scoreBgColor: Color
                @Composable
                get() = when (winnerScoreViewState.scoreboardStyle) {
                    // LightAlt gets themeColor183, and every other style gets themeColor178.
                    LightAlt -> ColorTokens.themeColor183(MaterialTheme.colors)

                    Compact, Embedded, Full, Light -> ColorTokens.themeColor178(MaterialTheme.colors)
                }

            override fun toString(): String =
                "Horizontal(homeContestantViewState=$homeContestantViewState, awayContestantViewState=$awayContestantViewState, homeScoreViewState=$homeScoreViewState, awayScoreViewState=$awayScoreViewState, winnerScoreViewState=$winnerScoreViewState, scoreAndContestantSpace=$scoreAndContestantSpace, showScore=$showScore)"
        }

        /**
         * Has the same fields as LiveVerticalState, but takes Ended contestant states.
         */
        data class EndedVerticalState(
            val homeContestantViewState: ScoreboardContestantViewState.Ended,
            val awayContestantViewState: ScoreboardContestantViewState.Ended,
            val homeScoreViewState: ScoreViewState.PeriodScore,
            val awayScoreViewState: ScoreViewState.PeriodScore,
            val periodNames: List<String>,
            val showScore: Boolean,
        ) : EndedState {
            /**
             * Uses the same Vertical prefix as the live form.
             */
            override fun toString(): String =
                "Vertical(homeContestantViewState=$homeContestantViewState, awayContestantViewState=$awayContestantViewState, homeScoreViewState=$homeScoreViewState, awayScoreViewState=$awayScoreViewState, periodNames=$periodNames, showScore=$showScore)"
        }
    }
}
