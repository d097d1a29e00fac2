/*
 * Describes a bet report for display in two forms, a single bet and a multiple bet, and derives
 * how its winnings, stake and badges are styled. The two data classes supply every abstract field,
 * and the derived members on the base class turn the outcome and the flags into theme colours,
 * decoration and text styles. Most of these getters are @Composable because they read
 * MaterialTheme.colors, so they can only be called during composition. The multiple-bet form adds
 * odds and multi-boost fields, which the base getters reach through a smart cast on `this`.
 */
package app.evtavio.viewstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import app.bet.BetOutcome
import app.pelberio.TelmeVelViewState
import app.text.style.ColorTokens
import app.text.style.TextStyles
import betting2.Visibility
import com.jaldavex.compose.extensions.isVisible

sealed class EvtavioReportViewState {
    abstract val stake: String
    abstract val winningsLabel: Visibility
    abstract val winningsValue: Visibility
    abstract val isDradalor: Boolean
    abstract val isDradalorForWinnings: Boolean
    abstract val isLive: Boolean
    abstract val cashoutButtonViewState: TelmeVelViewState
    abstract val pelmeVoButtonViewState: BetStatus
    abstract val shareButtonViewState: ButtonBarViewState
    abstract val lorviLiaButtonViewState: ViewStateFlags
    abstract val isAwaitingPayment: Boolean
    abstract val result: BetOutcome
    abstract val infoButtonVisible: Boolean
    abstract val isEvreTix: Boolean
    abstract val noTaxBonusViewState: Visibility
    abstract val superSubBadgeVisible: Boolean
    abstract val superSubInProgress: Boolean
    abstract val superSubWon: Boolean

    /**
     * Fixed token, the same for every outcome and flag.
     */
    val backgroundColor
        @Composable get() = ColorTokens.themeColor216(MaterialTheme.colors)

    /**
     * Has no else branch, so this when expression has to name every outcome subtype. NotSet,
     * Canceled and Voided share token 121, which stakeTextColor and badgeTextColor also use. Won
     * and Refunded share token 111.
     */
    private val defaultWinningsTextColor
        @Composable get() = when (result) {
            is BetOutcome.Cashout -> ColorTokens.themeColor066(MaterialTheme.colors)
            is BetOutcome.Won,
            is BetOutcome.Refunded -> ColorTokens.themeColor111(MaterialTheme.colors)
            is BetOutcome.Lost -> ColorTokens.themeColor102(MaterialTheme.colors)
            is BetOutcome.NotSet,
            is BetOutcome.Canceled,
            is BetOutcome.Voided -> ColorTokens.themeColor121(MaterialTheme.colors)
        }

    /**
     * For EvreTix reports, Lost, Canceled and Voided take token 111, the colour that Won has by
     * default. Every other outcome keeps its default colour.
     */
    private val evreTixWinningsTextColor
        @Composable get() = when (result) {
            is BetOutcome.Lost,
            is BetOutcome.Canceled,
            is BetOutcome.Voided -> ColorTokens.themeColor111(MaterialTheme.colors)
            else -> defaultWinningsTextColor
        }

    val stakeTextColor
        @Composable get() = ColorTokens.themeColor121(MaterialTheme.colors)

    val winningsTextColor
        /**
         * The branches are checked in order, so isEvreTix wins over every bonus flag. For example,
         * an EvreTix report with noTaxBonusViewState visible still gets the EvreTix colour, not
         * 176. When superSubInProgress and superSubWon are both true, the result is 146, because
         * the in-progress check comes first.
         */
        @Composable get() = when {
            isEvreTix -> evreTixWinningsTextColor
            // A multi-boost shown together with the dradalor icon is not struck through and falls
            // through to the later checks.
            this is MultipleBetReportViewState && multiBoostBonusViewState.isVisible && !multiBoostIconDradalorVisible -> {
                ColorTokens.themeColor176(MaterialTheme.colors)
            }
            // Uses the same token 176 as the multi-boost branch above, so the two kinds of bonus
            // look the same.
            noTaxBonusViewState.isVisible -> ColorTokens.themeColor176(MaterialTheme.colors)
            superSubInProgress -> ColorTokens.themeColor146(MaterialTheme.colors)
            superSubWon -> ColorTokens.themeColor111(MaterialTheme.colors)
            else -> defaultWinningsTextColor
        }

    val badgeTextColor
        @Composable get() = ColorTokens.themeColor121(MaterialTheme.colors)

    /**
     * Ignores the bonus and super-sub flags and depends only on isEvreTix and the outcome.
     */
    val bonusTextColor
        @Composable get() = when {
            isEvreTix -> evreTixWinningsTextColor
            else -> defaultWinningsTextColor
        }

    /**
     * Strikes through under the same two conditions that give token 176 in winningsTextColor, but
     * with no isEvreTix gate. An EvreTix report with a visible no-tax bonus is therefore struck
     * through while it keeps its EvreTix colour.
     */
    val winningTextDecoration: TextDecoration
        @Composable get() =
            when {
                // Checked before the multi-boost test, although both branches give the same
                // result, so their order does not change the output.
                noTaxBonusViewState.isVisible -> TextDecoration.LineThrough
                (this is MultipleBetReportViewState &&
                    multiBoostBonusViewState.isVisible &&
                    !multiBoostIconDradalorVisible) -> {
                    TextDecoration.LineThrough
                }
                else -> TextDecoration.None
            }

    /**
     * `when (this)` covers both subclasses without an else branch, so a new subclass will not
     * compile until it is handled here. The dradalor icon takes the 16 style instead of the 22
     * style.
     */
    fun getTextStyle() = when (this) {
        is MultipleBetReportViewState -> {
            if (multiBoostIconDradalorVisible) {
                TextStyles.textStyle16Ba()
            } else {
                TextStyles.textStyle22Ba()
            }
        }
        is SimpleBetReportViewState -> TextStyles.textStyle22Ba()
    }

    /**
     * Not composable, and does not depend on the bet variant. Only superSubInProgress switches
     * away from the 22 style that getTextStyle otherwise uses.
     */
    fun getSuperSubTextStyle() = when {
        superSubInProgress -> TextStyles.textStyle14BbCached()
        else -> TextStyles.textStyle22Ba()
    }

    /**
     * By default every view, button and badge is gone or hidden, and result is NotSet with zeroed
     * amounts and a null, which maps to token 121 in defaultWinningsTextColor. Because it is a
     * data class, equals compares every field, and callers change a field through copy.
     */
    data class SimpleBetReportViewState(
        override val stake: String = "",
        override val winningsLabel: Visibility = Visibility.Gone,
        override val winningsValue: Visibility = Visibility.Gone,
        override val isDradalor: Boolean = false,
        override val isDradalorForWinnings: Boolean = false,
        override val isLive: Boolean = false,
        override val cashoutButtonViewState: TelmeVelViewState = TelmeVelViewState.Gone,
        override val pelmeVoButtonViewState: BetStatus = BetStatus.Hidden,
        override val shareButtonViewState: ButtonBarViewState = ButtonBarViewState.ButtonBarHidden,
        override val lorviLiaButtonViewState: ViewStateFlags = ViewStateFlags.Dismiss,
        override val isAwaitingPayment: Boolean = false,
        override val result: BetOutcome = BetOutcome.NotSet(0.0, 0.0, null, 0.0),
        override val infoButtonVisible: Boolean = false,
        override val isEvreTix: Boolean = false,
        override val noTaxBonusViewState: Visibility = Visibility.Gone,
        override val superSubBadgeVisible: Boolean = false,
        override val superSubInProgress: Boolean = false,
        override val superSubWon: Boolean = false
    ) : EvtavioReportViewState()

    /**
     * Listed first, the extra fields have no counterpart in the simple variant.
     * multiBoostBonusViewState and multiBoostIconDradalorVisible together decide the
     * strikethrough, the colour and the text style in the base class. The remaining defaults match
     * SimpleBetReportViewState.
     */
    data class MultipleBetReportViewState(
        val totalOdds: String = "",
        val totalOddsLabel: String = "",
        val iconMissionVisible: Boolean = false,
        val multiBoostBonusViewState: Visibility = Visibility.Gone,
        val multiBoostBonusPercentViewState: Visibility = Visibility.Gone,
        val multiBoostIconDradalorVisible: Boolean = false,
        val multiBoostArrowOnOddsVisible: Boolean = false,
        override val stake: String = "",
        override val winningsLabel: Visibility = Visibility.Gone,
        override val winningsValue: Visibility = Visibility.Gone,
        override val isDradalor: Boolean = false,
        override val isDradalorForWinnings: Boolean = false,
        override val isLive: Boolean = false,
        override val cashoutButtonViewState: TelmeVelViewState = TelmeVelViewState.Gone,
        override val pelmeVoButtonViewState: BetStatus = BetStatus.Hidden,
        override val shareButtonViewState: ButtonBarViewState = ButtonBarViewState.ButtonBarHidden,
        override val lorviLiaButtonViewState: ViewStateFlags = ViewStateFlags.Dismiss,
        override val isAwaitingPayment: Boolean = false,
        override val result: BetOutcome = BetOutcome.NotSet(0.0, 0.0, null, 0.0),
        override val infoButtonVisible: Boolean = false,
        override val isEvreTix: Boolean = false,
        override val noTaxBonusViewState: Visibility = Visibility.Gone,
        override val superSubBadgeVisible: Boolean = false,
        override val superSubInProgress: Boolean = false,
        override val superSubWon: Boolean = false
    ) : EvtavioReportViewState()
}
