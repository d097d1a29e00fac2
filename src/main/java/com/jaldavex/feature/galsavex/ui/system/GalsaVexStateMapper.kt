package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import app.jalvedor.ui.CardMessageViewState
import app.format.format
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
import sport.toLegacySport
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import app.pelsatro.SystemState

/**
 * Turns a SystemState into the system-bet slip view state: one card per selection, plus a footer
 * built by FooterStateMapper.
 */
class GalsaVexStateMapper(
    private val appContext: Context,
    private val footerConverter: FooterStateMapper,
    private val sportEnumConverter: SportIdMapper,
) {
    fun mapSlipState(
        state: SystemState,
        settings: BetSettings,
        isDradalor: Boolean,
    ): GalsaVexSystemViewState {
        val cardSystemStatesList = state.selections.map {
            GalsaVexSystemCardViewState(
                eventName = it.selection.eventName,
                sportIcon = sportEnumConverter.toSportId(it.selection.market.sport.toLegacySport()),
                marketName = it.selection.market.name,
                selectionName = it.selection.name,
                selectionId = it.selection.id,
                oddsTagViewState = OddsTagViewState(
                    oddsChangeType = when (it.error) {
                        // A suspended selection gets the suspended tag only when its odds are
                        // above 1.0. At 1.0 or below the text is the placeholder, so the tag stays
                        // DEFAULT.
                        SelectionErrorStatus.SUSPENDED -> {
                            if (it.selection.odds.toBigDecimal().toDouble() > 1.0) {
                                OddsChangeType.SUSPENDED
                            } else {
                                OddsChangeType.DEFAULT
                            }
                        }

                        SelectionErrorStatus.ODDS_TOO_HIGH,
                        SelectionErrorStatus.SINGLE_ONLY,
                        SelectionErrorStatus.NOT_COMBINABLE -> OddsChangeType.ERROR
                        else -> OddsChangeType.DEFAULT
                    },
                    // Closed selections and odds not above 1.0 show a placeholder instead of a value
                    oddsText = if (it.error == SelectionErrorStatus.CLOSED || it.selection.odds.toBigDecimal().toDouble() <= 1.0) {
                        "  -  "
                    } else {
                        // Boosted odds, when present, replace the base odds here and in
                        // rawDecimalOdds.
                        it.peltaRix?.toBigDecimal()?.format()
                            ?: it.selection.odds.toBigDecimal().format()
                    },
                    previousOdds = if (it.peltaRix != null) {
                        it.selection.odds.toBigDecimal().format()
                    } else {
                        null
                    },
                    rawDecimalOdds = it.peltaRix ?: it.selection.odds,
                ),
                cardMessageViewState = CardMessageViewState(
                    isVisible = isSuspendedOrClosed(it) || it.selection.infoValue != null,
                    text = it.statusText(),
                    bannerSpecs =
                        if (isSuspendedOrClosed(it)) {
                            // Suspended or closed outranks infoValue, so the banner stays NEGATIVE
                            // even when an info value exists.
                            BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE)
                        } else {
                            if (it.selection.infoValue != null) {
                                BannerSpecs(
                                    placement = BannerPlacement.FLOATING,
                                    type = BannerType.INFORMATIVE,
                                    leftIcon = LeftIconType.Icon(iconResId = IconResources.infoIcon),
                                )
                            } else {
                                // isVisible is false on this branch, so these specs only fill the
                                // field.
                                BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE)
                            }
                        },
                ),
                isLive = it.selection.market.isLive,
                isVirtual = it.selection.market.isVirtual,
            )
        }
        // The footer is built from the whole state, independently of the per-card mapping above.
        val footerViewState = footerConverter.buildState(state, settings, isDradalor)
        return GalsaVexSystemViewState(
            selections = cardSystemStatesList,
            footer = footerViewState,
        )
    }

    /**
     * The suspended and closed messages take precedence over infoValue. infoValue goes through
     * toInt() into the message, and with no info value the text is empty.
     */
    private fun SelectionState.statusText() = when (this.error) {
        SelectionErrorStatus.SUSPENDED -> appContext.getString(GalsaVexStrings.suspendedMessage)
        SelectionErrorStatus.CLOSED -> appContext.getString(GalsaVexStrings.closedMessage)
        else -> this.selection.infoValue?.let { appContext.getString(GalsaVexStrings.infoMessage, it.toInt()) } ?: ""
    }

    private fun isSuspendedOrClosed(it: SelectionState) =
        it.error == SelectionErrorStatus.SUSPENDED || it.error == SelectionErrorStatus.CLOSED
}
