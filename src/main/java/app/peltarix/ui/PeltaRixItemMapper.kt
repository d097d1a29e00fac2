/*
 * Turns a domain Selection into the PeltaRixItem the UI renders, picking the variant from the
 * selection's subtype. It builds one button view state first, from the selection's prices and the
 * caller's earlier boosted odds, and both branches reuse it. Text comes from the app context's
 * resources and amounts from the currency formatter.
 */
package app.peltarix.ui

import android.content.Context
import app.betting.selection.Selection
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.odds2.OddsMapper
import app.streaming.EventBannerViewStateFactory
import app.streaming.StreamMode
import kotlin.time.Duration.Companion.milliseconds

class PeltaRixItemMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val eventBannerViewStateConverter: EventBannerViewStateFactory,
    private val peltaRixButtonViewStateConverter: OddsMapper,
) {

    /**
     * The odds argument may be null and goes unchanged to the odds mapper as previousOdds. Because
     * isFromBasket defaults to false, only the selection's own flag marks the button as selected
     * unless the caller passes true.
     */
    fun map(
        odds: Double?,
        peltaRix: Selection,
        isFromBasket: Boolean = false,
    ): PeltaRixItem {
        // The button shows the selection's former price next to its boosted one; the odds argument
        // (the boosted price of the previous emission) gives the trend. The button shows as
        // selected when either isFromBasket or the selection's flag is true.
        val buttonViewState = peltaRixButtonViewStateConverter.createOdds(
            deluxeOdds = peltaRix.previousOdds,
            odds = peltaRix.peltaRix,
            previousOdds = odds,
            isSelected = isFromBasket || peltaRix.isSelected,
        )

        // This when is an expression with no else branch, so it must cover every Selection
        // subtype; a new subtype without a branch here will not compile.
        return when (peltaRix) {
            is Selection.Match -> PeltaRixItem.Match(
                selectionId = peltaRix.selectionId,
                title = "${peltaRix.title} ${appContext.getString(R.string.title_suffix)}",
                selectionName = peltaRix.selectionName,
                maxStakeLabel = appContext.getString(R.string.max_stake_label),
                maxStake = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, peltaRix.maxStake),
                buttonViewState = buttonViewState,
            )
            is Selection.Popular -> PeltaRixItem.Popular(
                selectionId = peltaRix.selectionId,
                backgroundUrl = peltaRix.backgroundUrl,
                timerViewState = peltaRix.endDate?.let { TimerViewState.Visible(it.time.milliseconds) }
                    ?: TimerViewState.None,
                title = peltaRix.title,
                eventBannerViewState = eventBannerViewStateConverter.createViewState(
                    style = StreamMode.Embedded,
                    event = peltaRix.matchName,
                    sportId = peltaRix.sportId,
                    competitionLogoUrl = peltaRix.competitionLogoUrl,
                    countryCode = peltaRix.countryCode,
                    useCompetitionLogo = peltaRix.displayCompetitionLogo,
                ),
                selectionName = peltaRix.selectionName,
                buttonViewState = buttonViewState,
            )
        }
    }
}
