/*
 * Holds ready-made composable lambdas in one object. Four public ones draw a title, the report
 * icon and two caption texts with theme colours and cached text styles. The private ones each
 * build an EvtavioReportView from a fixed, fully filled view state with empty handlers. Those
 * states differ only in the optional fields they set: simple or multiple bet, which BetOutcome,
 * which buttons and captions are visible. Together they cover the report's display variants.
 * Because each lambda is a val of an object, it is created once, and every caller receives the
 * same instance.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.bet.BetOutcome
import betting2.Visibility
import betting3.BetStatus
import app.pelberio.CashoutViewState
import com.jaldavex.compose.extensions.toComposeTextStyle
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import icons.IconResources
import java.math.BigDecimal
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor121
import theme.themeColor140
import theme.themeColor146
import app.evtavio.viewstate.ButtonBarViewState
import viewstate.CopyMyBetButtonViewState
import viewstate.EditBetButtonViewState
import app.evtavio.viewstate.EvtavioReportViewState

/**
 * Composable lambdas shared by the report view and its preview states.
 */
object EvtavioReportViewSingletons {
    /**
     * Draws the title in themeColor146 with the cached 14 Eb style. That style goes to Text as
     * returned, whereas the caption and subtitle lambdas pass theirs through toComposeTextStyle
     * first.
     */
    val titleTextLambda: @Composable (String) -> Unit = { title ->
        Text(
            title,
            color = MaterialTheme.colors.themeColor146,
            style = TextStyles.textStyle14EbCached()
        )
    }

    /**
     * Tints the report icon with themeColor140. contentDescription is null, so accessibility
     * services get no label for this icon and treat it as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.reportIcon),
            contentDescription = null,
            tint = MaterialTheme.colors.themeColor140
        )
    }

    /**
     * Draws the total-odds caption with a start inset of Spacing.Xxsmall, which separates it from
     * the content before it. Its colour, inset and style match subtitleTextLambda exactly, so a
     * change made to only one of them makes the two texts look different.
     */
    val captionTextLambda: @Composable (String) -> Unit = { totalOddsCaption ->
        Text(
            totalOddsCaption,
            modifier = Modifier.padding(start = Spacing.Xxsmall.dp()),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle14BbCached().toComposeTextStyle()
        )
    }

    /**
     * Draws the total-odds value itself, with the same themeColor121 colour, Xxsmall start inset
     * and converted 14 Bb style as captionTextLambda.
     */
    val subtitleTextLambda: @Composable (String) -> Unit = { totalOdds ->
        Text(
            totalOdds,
            modifier = Modifier.padding(start = Spacing.Xxsmall.dp()),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle14BbCached().toComposeTextStyle()
        )
    }

    /**
     * A simple bet with no result set, showing both the edit button and an enabled cashout. The
     * label "Cash Out 4,50 €" matches the BigDecimal price, which is built from the string "4.50"
     * so it keeps two decimal places. The winnings 6,15 € equal the 5 € stake times odds 1.23. All
     * six callbacks are empty, so taps in this state do nothing.
     */
    private val singleOutcomeReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.SimpleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains possibles"),
                winningsValue = Visibility.Visible("6,15 €"),
                pelmeVoButtonViewState = EditBetButtonViewState.Visible(
                    id = "id",
                    content = "Compléter ce pari",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        size = ButtonSize.LARGE
                    )
                ),
                cashoutButtonViewState = CashoutViewState.Visible(
                    label = "Cash Out 4,50 €",
                    enabled = true,
                    status = BetStatus.Valid(
                        id = "betId",
                        price = BigDecimal("4.50"),
                        hasValidated = false
                    )
                )
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A lost simple bet that offers only a SECONDARY share button with the share icon. No edit or
     * cashout state is passed, so those fields take the constructor's default values. The outcome
     * carries the same 1.23 and 5.0 figures that give the displayed 6,15 € (5 × 1.23).
     */
    private val reportWithoutCashOutLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.SimpleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains"),
                winningsValue = Visibility.Visible("6,15 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Lost(1.23, 5.0, null)
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A won, live simple bet with isAwaitingPayment set. It is the only variant whose share button
     * uses ButtonType.TERTIARY_ALT. winningsToCredit of 6.15 matches the 6,15 € shown as winnings.
     */
    private val tertiaryShareReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.SimpleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains"),
                winningsValue = Visibility.Visible("6,15 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.TERTIARY_ALT,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                isAwaitingPayment = true,
                result = BetOutcome.Won(1.23, 5.0, null, winningsToCredit = 6.15),
                isLive = true
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A multiple bet with isDradalor set, shown expanded with a total odds of 1,23 under the "Cote
     * totale" label. It combines the edit button, an enabled cashout and infoButtonVisible in one
     * live state. The result is NotSet even though winningsToCredit is filled with 6.15.
     */
    private val cashOutReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.MultipleBetReportViewState(
                stake = "5 €",
                totalCote = "1,23",
                winningsLabel = Visibility.Visible("Gains possibles"),
                winningsValue = Visibility.Visible("6,15 €"),
                totalCoteLabel = "Cote totale",
                isDradalor = true,
                isExpanded = true,
                pelmeVoButtonViewState = EditBetButtonViewState.Visible(
                    id = "id",
                    content = "Compléter ce pari",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        size = ButtonSize.LARGE
                    )
                ),
                cashoutButtonViewState = CashoutViewState.Visible(
                    label = "Cash Out 4,50 €",
                    enabled = true,
                    status = BetStatus.Valid(
                        id = "betId",
                        price = BigDecimal("4.50"),
                        hasValidated = false
                    )
                ),
                result = BetOutcome.NotSet(1.23, 5.0, null, winningsToCredit = 6.15),
                isLive = true,
                infoButtonVisible = true
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A won multiple dradalor with the multi-boost applied. The captions "0,25 €" and "5%" sit next
     * to the total odds and the winnings.
     */
    private val reportWithoutRebetLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.MultipleBetReportViewState(
                stake = "5 €",
                totalCote = "1,23",
                winningsLabel = Visibility.Visible("Gains"),
                totalCoteLabel = "Cote totale",
                isDradalor = true,
                totalOddsCaption = Visibility.Visible("0,25 €"),
                winningsCaption = Visibility.Visible("5%"),
                multiBoostApplied = true,
                winningsValue = Visibility.Visible("6,15 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Won(1.23, 5.0, null, winningsToCredit = 6.15)
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A canceled live simple bet whose winningsToCredit of 5.0 equals the 5 € stake. The displayed
     * winningsValue still reads 6,15 €, so the view state's text and the outcome's amount are
     * independent inputs.
     */
    private val reportWithBetLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.SimpleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains"),
                winningsValue = Visibility.Visible("6,15 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Canceled(1.23, 5.0, null, winningsToCredit = 5.0),
                isLive = true
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A canceled live multiple bet that shows the lorviLia button, a CopyMyBetButtonViewState with
     * the rebet icon, next to a TERTIARY share button. It sets neither totalCote nor its label, so
     * both fall back to the state's defaults.
     */
    private val rebetReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.MultipleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains"),
                winningsValue = Visibility.Visible("6,15 €"),
                lorviLiaButtonViewState = CopyMyBetButtonViewState.Visible(
                    label = "Placer à nouveau",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.rebet)
                    )
                ),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.TERTIARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Canceled(1.23, 5.0, null, winningsToCredit = 5.0),
                isLive = true
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * Identical to reportWithoutRebetLambda except that noTaxBonusViewState is Visible with "6,85
     * €". This lets the view show the boosted captions and that extra amount at the same time.
     */
    private val totalOddsReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.MultipleBetReportViewState(
                stake = "5 €",
                totalCote = "1,23",
                winningsLabel = Visibility.Visible("Gains"),
                totalCoteLabel = "Cote totale",
                isDradalor = true,
                totalOddsCaption = Visibility.Visible("0,25 €"),
                winningsCaption = Visibility.Visible("5%"),
                multiBoostApplied = true,
                winningsValue = Visibility.Visible("6,15 €"),
                noTaxBonusViewState = Visibility.Visible("6,85 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Won(1.23, 5.0, null, winningsToCredit = 6.15)
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * Differs from totalOddsReportLambda in exactly three fields. totalOddsCaption now carries
     * "6,85 €" instead of "0,25 €", multiBoostApplied is false, and noTaxBonusViewState is Gone.
     * The same amount therefore appears as the odds caption rather than as a separate value.
     */
    private val totalOddsFullReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.MultipleBetReportViewState(
                stake = "5 €",
                totalCote = "1,23",
                winningsLabel = Visibility.Visible("Gains"),
                totalCoteLabel = "Cote totale",
                isDradalor = true,
                totalOddsCaption = Visibility.Visible("6,85 €"),
                winningsCaption = Visibility.Visible("5%"),
                multiBoostApplied = false,
                winningsValue = Visibility.Visible("6,15 €"),
                noTaxBonusViewState = Visibility.Gone,
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.Won(1.23, 5.0, null, winningsToCredit = 6.15)
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }

    /**
     * A simple bet with a NotSet result, only a share button and noTaxBonusViewState Visible with
     * "6,85 €". Being a SimpleBetReportViewState, it has no total odds or captions. This isolates
     * how the extra amount looks without the multiple-bet fields.
     */
    private val amountOnlyReportLambda: @Composable () -> Unit = {
        EvtavioReportView(
            viewState = EvtavioReportViewState.SimpleBetReportViewState(
                stake = "5 €",
                winningsLabel = Visibility.Visible("Gains"),
                winningsValue = Visibility.Visible("6,15 €"),
                shareButtonViewState = ButtonBarViewState.ButtonBarVisible(
                    label = "Partager",
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        decoration = ButtonDecoration.Icon(IconResources.share)
                    )
                ),
                result = BetOutcome.NotSet(1.23, 5.0, null, winningsToCredit = 6.15),
                noTaxBonusViewState = Visibility.Visible("6,85 €")
            ),
            expand = {},
            onClick = {},
            onEditClick = {},
            onCashoutClick = {},
            onCashoutClickEnded = {},
            onCopyBetClick = {}
        )
    }
}
