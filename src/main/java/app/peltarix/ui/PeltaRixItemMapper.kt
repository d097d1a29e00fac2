package app.peltarix.ui

import android.content.Context
import app.betting.selection.Selection
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.odds2.OddsMapper
import app.streaming.EventBannerViewStateFactory
import app.streaming.StreamMode
import kotlin.time.Duration.Companion.milliseconds

internal class PeltaRixItemMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val eventBannerViewStateConverter: EventBannerViewStateFactory,
    private val peltaRixButtonViewStateConverter: OddsMapper,
) {

    /**
     * Builds one list item from a selection. isFromBasket defaults to false, which leaves the
     * selected state to the selection's own flag.
     */
    fun map(
        odds: Double?,
        peltaRix: Selection,
        isFromBasket: Boolean = false,
    ): PeltaRixItem {
        // The odds argument goes in as peltaRix and the selection's own peltaRix as oldOdds.
        // The button shows as selected when either isFromBasket or the selection's flag is true.
        val buttonViewState = peltaRixButtonViewStateConverter.createOdds(
            previousOdds = peltaRix.previousOdds,
            oldOdds = peltaRix.peltaRix,
            peltaRix = odds,
            isSelected = isFromBasket || peltaRix.isSelected,
        )

        // Match titles get the suffix string after a space, and the max stake is shown with no
        // decimals. A popular item shows a timer only when endDate is set, e.g. a time of 90_000
        // becomes Visible(90s). Its banner is always embedded.
        return when (peltaRix) {
            is Selection.MatchSelection -> PeltaRixItem.Match(
                selectionId = peltaRix.selectionId,
                title = "${peltaRix.title} ${appContext.getString(R.string.title_suffix)}",
                selectionName = peltaRix.selectionName,
                maxStakeLabel = appContext.getString(R.string.max_stake_label),
                maxStake = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, peltaRix.maxStake),
                buttonViewState = buttonViewState,
            )
            is Selection.PopularSelection -> PeltaRixItem.Popular(
                selectionId = peltaRix.selectionId,
                backgroundUrl = peltaRix.backgroundUrl,
                timerViewState = peltaRix.endDate?.let { TimerViewState.Visible(it.time.milliseconds) }
                    ?: TimerViewState.None,
                title = peltaRix.title,
                eventBannerViewState = eventBannerViewStateConverter.createViewState(
                    streamMode = StreamMode.Embedded,
                    eventName = peltaRix.matchName,
                    sportId = peltaRix.sportId,
                    competitionLogo = peltaRix.competitionLogoUrl,
                    countryCode = peltaRix.countryCode,
                    isDisplayCompetitionLogo = peltaRix.isDisplayCompetitionLogo,
                ),
                selectionName = peltaRix.selectionName,
                buttonViewState = buttonViewState,
            )
        }
    }
}
