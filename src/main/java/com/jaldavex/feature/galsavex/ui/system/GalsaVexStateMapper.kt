/*
 * Converts a SystemState into the view state of a system bet slip. Each selection becomes a card
 * with its event, market and selection names, a sport icon id, an odds tag, a message banner and
 * live and virtual flags. The footer is built separately by FooterStateMapper from the same state
 * plus the bet settings and the isBetOngoing flag. A selection's error status drives both the odds
 * tag style and whether its banner is shown.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import app.jalvedor.ui.CardMessageViewState
import app.extensions.formatAmount
import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import betting4.BetSettings
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.footer.FooterStateMapper
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import icons.IconResources
import app.match2.toLegacySport
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import app.pelsatro.SystemState

class GalsaVexStateMapper(
    private val appContext: Context,
    private val footerConverter: FooterStateMapper,
    private val sportEnumConverter: SportIdMapper,
) {
    fun mapSlipState(
        state: SystemState,
        settings: BetSettings,
        isBetOngoing: Boolean,
    ): GalsaVexSystemViewState {
        val cardSystemStatesList = state.selections.map {
            GalsaVexSystemCardViewState(
                eventName = it.selection.event.name,
                icon = sportEnumConverter.toSportId(it.selection.event.sport.toLegacySport()),
                marketName = it.selection.marketName,
                selectionName = it.selection.selectionName,
                id = it.selection.id,
                oddsViewState = OddsTagViewState(
                    type = when (it.error) {
                        // A suspended selection gets the SUSPENDED style only when its odds are
                        // above 1.0; at 1.0 or below it keeps DEFAULT, which goes with the
                        // placeholder value set below.
                        SelectionErrorStatus.SUSPENDED -> {
                            if (it.selection.odds.toBigDecimal().toDouble() > 1.0) {
                                OddsChangeType.SUSPENDED
                            } else {
                                OddsChangeType.DEFAULT
                            }
                        }

                        // These three statuses style the odds as ERROR but still show the odds
                        // value; CLOSED and any other status fall to DEFAULT.
                        SelectionErrorStatus.ODDS_TOO_HIGH,
                        SelectionErrorStatus.SINGLE_ONLY,
                        SelectionErrorStatus.NOT_COMBINABLE -> OddsChangeType.ERROR
                        else -> OddsChangeType.DEFAULT
                    },
                    // Closed selections and odds not above 1.0 show a placeholder instead of a value
                    value = if (it.error == SelectionErrorStatus.CLOSED || it.selection.odds.toBigDecimal().toDouble() <= 1.0) {
                        "  -  "
                    } else {
                        // When peltaRix is present it is shown as the value and the selection odds
                        // move to oldValue, e.g. peltaRix 2.10 with odds 1.90 shows 2.10, keeps
                        // 1.90 as oldValue and passes 2.10 as odds; the placeholder test above
                        // still checks the selection odds, not peltaRix.
                        it.peltaRix?.toBigDecimal()?.formatAmount()
                            ?: it.selection.odds.toBigDecimal().formatAmount()
                    },
                    oldValue = if (it.peltaRix != null) {
                        it.selection.odds.toBigDecimal().formatAmount()
                    } else {
                        null
                    },
                    odds = it.peltaRix ?: it.selection.odds,
                ),
                cardMessageViewState = CardMessageViewState(
                    visible = isSuspendedOrClosed(it),
                    text = it.statusText(),
                    specs =
                        if (isSuspendedOrClosed(it)) {
                            BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE)
                        } else {
                            // visible is false on this branch, so these specs only fill the field.
                            BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE)
                        },
                ),
                displayLiveIcon = it.selection.event.isLive,
                displayVirtualSportIcon = it.selection.event.isVirtualSport,
            )
        }
        // The footer is built from the whole state and does not use the card list.
        val footerViewState = footerConverter.buildState(state, settings, isBetOngoing)
        return GalsaVexSystemViewState(
            cards = cardSystemStatesList,
            footerViewState = footerViewState,
        )
    }

    /**
     * Only the suspended and closed messages are shown; any other status gives an empty text.
     */
    private fun SelectionState.statusText() = when (this.error) {
        // The strings are resolved from appContext at mapping time, so they follow that context's
        // resources.
        SelectionErrorStatus.SUSPENDED -> appContext.getString(GalsaVexStrings.suspendedMessage)
        SelectionErrorStatus.CLOSED -> appContext.getString(GalsaVexStrings.closedMessage)
        else -> ""
    }

    /**
     * Used for both banner visibility and specs; it matches the same two statuses that statusText
     * turns into text, so a visible banner always carries one of the two messages.
     */
    private fun isSuspendedOrClosed(it: SelectionState) =
        it.error == SelectionErrorStatus.SUSPENDED || it.error == SelectionErrorStatus.CLOSED
}
