/*
 * Builds the share-screen view state from a list of paging requests. toShareEvtaVioState is the
 * entry point: an empty list gives a default state, and otherwise the first request alone sets the
 * title, image URL, stroke label texts and won/lost flags. Every request is mapped to an item
 * widget. Only when the first result is NotSet are all reports summed, through calculateWinnings,
 * into a formatted total. Strings and stroke width come from appContext resources, and amounts
 * come from the injected extractor and formatter.
 */
package app.brisavan.ui

import android.content.Context
import app.bet.BetOutcome.Canceled
import app.bet.BetOutcome.Cashout
import app.bet.BetOutcome.Lost
import app.bet.BetOutcome.NotSet
import app.bet.BetOutcome.Refunded
import app.bet.BetOutcome.Voided
import app.bet.BetOutcome.Won
import app.bet.BetReport
import app.bet.PagingRequest
import app.elvalix.BetItemViewStateMapper
import app.elvalix.ReportAmountExtractor
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.evtavio.viewstate.UserItemUiState
import app.norrivia.model.SuperSubBetStatus
import betting2.Visibility
import betting2.Visibility.Gone
import betting2.Visibility.Visible
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.feature.brisavan.ui.ShareEvtaVioResources
import com.jaldavex.feature.brisavan.ui.ShareScreenViewState
import resources.DimenResources
import resources.StringResources
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Declares no mutable state; each call depends only on its arguments and the four injected
 * collaborators.
 */
class ShareEvtaVioStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val evtaVioItemViewStateConverter: BetItemViewStateMapper,
    private val winningsConverter: ReportAmountExtractor,
) {
    private companion object

    /**
     * Sums calculateWinnings over every report, so Lost reports add 0.0, and formats the sum in
     * AUTO style. For example, reports worth 13.0 and 0.0 format 13.0.
     */
    private fun formatTotalStake(reports: List<PagingRequest>): String {
        // Both branches give the same number for a single report; sumOf over one element equals
        // that element.
        val totalWinnings = if (reports.size == 1) {
            calculateWinnings(reports.first().report)
        } else {
            reports.sumOf { calculateWinnings(it.report) }
        }
        return currencyFormatter.format(CurrencyFormatStyle.AUTO, totalWinnings)
    }

    /**
     * Returns an empty state for NotSet, Voided, Canceled and Lost. For Won, Refunded and Cashout,
     * isFirst picks whether the first or the second copy of the label carries the stroke tag, so
     * the two outputs mirror each other.
     */
    private fun buildStrikethroughStake(
        bet: PagingRequest,
        isFirst: Boolean,
    ): AnnotatedStringState = when (bet.report.result) {
        is NotSet,
        is Voided,
        is Canceled,
        is Lost,
        -> {
            AnnotatedStringState()
        }

        is Won,
        is Refunded,
        is Cashout,
        -> {
            // Kotlin's uppercase() uses the invariant locale, so the label's case does not follow
            // the device language.
            val stakeValue = appContext.getString(StringResources.shareStrokeLabel).uppercase()
            // Stroke takes its width as a float in pixels, so the pixel-size dimension is
            // converted here.
            val strokeWidth = appContext.resources.getDimensionPixelSize(DimenResources.shareStrokeWidth).toFloat()
            // The label appears twice; only one copy is drawn with a stroke
            val annotatedText = if (isFirst) {
                "<stroke>$stakeValue</stroke>$stakeValue"
            } else {
                "$stakeValue<stroke>$stakeValue</stroke>"
            }

            // The TagMarker name must match the tag in annotatedText, or no span gets the stroke
            // style.
            AnnotatedStringState(
                text = annotatedText,
                uiStyles = listOf(
                    ContentMarker.TagMarker("stroke") to UiStyle.StrokeStyle(Stroke(strokeWidth))
                )
            )
        }
    }

    /**
     * Only Won and Refunded can yield an image URL, and only when a metagame is present. Cashout
     * yields null even though toShareEvtaVioState marks it as a won bet.
     */
    private fun getBetReference(bets: PagingRequest): String? = when (bets.report.result) {
        is Won,
        is Refunded,
        -> bets.metagame?.sharePageImageUrl

        is Cashout,
        is Voided,
        is Canceled,
        is Lost,
        is NotSet,
        -> null
    }

    /**
     * Won without a metagame title falls back to the won title. Refunded falls back to its own
     * resource.
     */
    private fun getStatusText(bet: PagingRequest): String = when (bet.report.result) {
        is Canceled,
        is Voided,
        -> appContext.getString(StringResources.shareCanceledTitle)

        is Lost -> bet.report.superSubBetInfo?.let {
            // A super-sub status overrides the plain lost title: ONGOING shows the ongoing title,
            // while WIN and WAITING_PAYMENT show the won title.
            when (it.status) {
                SuperSubBetStatus.LOSE -> appContext.getString(StringResources.shareLostTitle)
                SuperSubBetStatus.ONGOING -> appContext.getString(StringResources.shareOngoingTitle)
                SuperSubBetStatus.WIN, SuperSubBetStatus.WAITING_PAYMENT -> appContext.getString(StringResources.shareWonTitle)
            }
        } ?: appContext.getString(StringResources.shareLostTitle)

        is NotSet -> appContext.getString(StringResources.shareNotSetTitle)

        is Cashout -> appContext.getString(StringResources.shareCashoutTitle)

        is Won -> bet.metagame?.sharePageTitle ?: appContext.getString(StringResources.shareWonTitle)

        is Refunded -> {
            bet.metagame?.sharePageTitle
                ?: appContext.getString(ShareEvtaVioResources.REFUNDED_STATUS)
        }
    }

    /**
     * Only the first report's result decides, and only NotSet shows the total. first() throws on
     * an empty list, which toShareEvtaVioState rules out beforehand.
     */
    private fun resolveTotalStake(reports: List<PagingRequest>): Visibility = when (reports.first().report.result) {
        is NotSet -> Visible(formatTotalStake(reports))

        is Cashout,
        is Voided,
        is Canceled,
        is Refunded,
        is Lost,
        is Won,
        -> Gone
    }

    /**
     * Agrees with getStatusText: a Lost result counts as lost only when it has no super-sub info
     * or that info says LOSE. Every other result returns false.
     */
    private fun isLostBet(bet: PagingRequest): Boolean = when (bet.report.result) {
        is Lost -> when (bet.report.superSubBetInfo?.status) {
            SuperSubBetStatus.LOSE -> true
            SuperSubBetStatus.WIN,
            SuperSubBetStatus.ONGOING,
            SuperSubBetStatus.WAITING_PAYMENT,
            -> false

            // Missing super-sub info is treated as an ordinary loss, matching the lost-title
            // fallback.
            null -> true
        }

        else -> false
    }

    /**
     * Callers may pass an empty list; everything except the item widgets is derived from the first
     * bet only.
     */
    fun toShareEvtaVioState(
        bets: List<PagingRequest>,
        isTopUser: Boolean,
    ): ShareScreenViewState {
        // This early return is what keeps first() in resolveTotalStake from throwing on an empty
        // list.
        val firstBet = bets.firstOrNull() ?: return ShareScreenViewState()

        val status = getStatusText(firstBet)
        val totalWinnings = resolveTotalStake(bets)
        // Every bet is mapped with the same top-user state and a fixed true flag, so the items
        // keep the input order and count.
        val betWidgets = bets.map {
            evtaVioItemViewStateConverter.mapBet(it, UserItemUiState(isTopUser), true)
        }

        // isWonBet is true for Won and Cashout but not for Refunded, though Refunded can still
        // show the stroke labels and an image.
        return ShareScreenViewState(
            title = status,
            winnings = totalWinnings,
            items = betWidgets,
            isWonBet = firstBet.report.result is Won || firstBet.report.result is Cashout,
            wonImageUrl = getBetReference(firstBet),
            firstBoomRichText = buildStrikethroughStake(bet = firstBet, isFirst = true),
            secondBoomRichText = buildStrikethroughStake(bet = firstBet, isFirst = false),
            isLostBet = isLostBet(firstBet),
        )
    }

    /**
     * Lost counts as 0.0. Won and NotSet add the dradalor bonus unless the winnings already include
     * freebets, plus any no-tax bonus. For example, an amount of 10.0, a dradalor of 2.0 and a
     * no-tax bonus of 1.0 give 13.0.
     */
    private fun calculateWinnings(report: BetReport): Double = when (val result = report.result) {
        is Voided -> result.winnings
        is Canceled -> result.winnings
        is Cashout -> winningsConverter.amountOf(report)
        is Lost -> 0.0
        is Won,
        is NotSet,
        ->
            winningsConverter.amountOf(report) +
                (if (report.isWinningsWithFreebets) 0.0 else report.dradalorWinnings ?: 0.0) +
                (report.noTaxOnStakeBonus ?: 0.0)

        is Refunded -> result.winnings
    }
}
