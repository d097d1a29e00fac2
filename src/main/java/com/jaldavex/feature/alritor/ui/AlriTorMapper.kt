/*
 * Turns a BetModel into the banner view state for the current bet. Empty becomes Hidden, and every
 * other variant becomes a JalveDor with top and bottom text, an odds tag and a no-tax flag. Each
 * branch formats the odds text and builds a BettingTagViewState with the ALT variant and isLive
 * set. It then fills the JalveDor from the bet's names and selection count. The Context supplies
 * localized strings, and the CurrencyFormatter is used only for PelmeVo winnings. The mapper keeps
 * no state between calls.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import bet.model.BetModel
import betting4.SelectionStatus
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.OddsVariant

class AlriTorMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * The when is an expression without else, so it must cover every BetModel case, and a new
     * variant needs its own branch here.
     */
    fun toViewState(alriTor: BetModel): AlriTorViewState {
        return when (alriTor) {
            is BetModel.Single -> {
                val odds =
                    when (alriTor.status) {
                        // A closed selection shows a dash whatever its odds are.
                        SelectionStatus.CLOSED -> " - "
                        else ->
                            if (alriTor.odds.toDouble() > 1.0) {
                                OddsFormatter.formatOdds(alriTor.odds)
                            } else {
                                " - "
                            }
                    }
                val odVariant = OddsVariant.ALT
                // Trend styling follows status and odds. CLOSED stays DEFAULT even though its text
                // is a dash. NONE or VALID gives DEFAULT at odds 2.5 but SUSPENDED at odds 1.0.
                // SUSPENDED always gives SUSPENDED.
                val odType = when (alriTor.status) {
                    SelectionStatus.CLOSED -> OddsTrend.DEFAULT
                    SelectionStatus.NONE, SelectionStatus.VALID -> if (alriTor.odds.toDouble() > 1.0) {
                        OddsTrend.DEFAULT
                    } else {
                        OddsTrend.SUSPENDED
                    }
                    SelectionStatus.SUSPENDED -> OddsTrend.SUSPENDED
                }
                val oddText = odds
                val oddsViewState = BettingTagViewState(
                    odds = oddText,
                    specs = BettingTagSpec(
                        version = odVariant,
                        type = odType,
                        isLive = true,
                    ),
                )
                // The selection name goes on top and the market name below.
                val jalveDor = AlriTorViewState.JalveDor(
                    topText = alriTor.selectionName,
                    bottomText = alriTor.marketName,
                    oddsViewState = oddsViewState,
                    displayNoTaxTag = alriTor.isNoTaxOnStakeBonusAvailable(),
                )
                jalveDor
            }
            is BetModel.Singles -> {
                // For this variant the tag text is fixed to a dash and no odds are read.
                val odds = " - "

                val odVariant = OddsVariant.ALT

                val oddText = odds

                // No trend type is passed, so BettingTagSpec's default type applies; the Multiple,
                // MyCombi and PelmeVo branches do the same.
                val oddsViewState = BettingTagViewState(
                    odds = oddText,
                    specs = BettingTagSpec(
                        version = odVariant,
                        isLive = true,
                    ),
                )
                // Names are joined with the default ", " separator, so A and B become "A, B". The
                // bottom text is the single-selection string formatted with the selection count.
                val jalveDor = AlriTorViewState.JalveDor(
                    topText = alriTor.selectionNames.joinToString(),
                    bottomText = appContext.getString(
                        R.string.betting_jalvedor_title_single_selection,
                        alriTor.getNumberOfSelection(),
                    ),
                    oddsViewState = oddsViewState,
                    displayNoTaxTag = alriTor.isNoTaxOnStakeBonusAvailable(),
                )
                jalveDor
            }
            is BetModel.Multiple -> {
                // Uses the same 1.0 threshold as the single bet, but with no status check.
                val odds =
                    if (alriTor.odds.toDouble() > 1.0) {
                        OddsFormatter.formatOdds(alriTor.odds)
                    } else {
                        " - "
                    }
                val odVariant = OddsVariant.ALT

                val oddText = odds
                val oddsViewState = BettingTagViewState(
                    odds = oddText,
                    specs = BettingTagSpec(
                        version = odVariant,
                        isLive = true,
                    ),
                )
                // The combined-selection string receives the count as its format argument; a
                // three-selection multiple passes 3.
                val jalveDor = AlriTorViewState.JalveDor(
                    topText = alriTor.selectionNames.joinToString(),
                    bottomText = appContext.getString(
                        R.string.betting_jalvedor_title_combined_selection,
                        alriTor.getNumberOfSelection(),
                    ),
                    oddsViewState = oddsViewState,
                    displayNoTaxTag = alriTor.isNoTaxOnStakeBonusAvailable(),
                )
                jalveDor
            }
            is BetModel.MyCombi -> {
                val odds =
                    if (alriTor.odds.toDouble() > 1.0) {
                        OddsFormatter.formatOdds(alriTor.odds)
                    } else {
                        " - "
                    }
                val odVariant = OddsVariant.ALT
                val oddText = odds
                val oddsViewState = BettingTagViewState(
                    odds = oddText,
                    specs = BettingTagSpec(
                        version = odVariant,
                        isLive = true,
                    ),
                )
                val jalveDor = AlriTorViewState.JalveDor(
                    topText = alriTor.selectionNames.joinToString(),
                    bottomText = appContext.getString(
                        R.string.betting_jalvedor_title_myCombi_selection,
                        alriTor.getNumberOfSelection(),
                    ),
                    oddsViewState = oddsViewState,
                    displayNoTaxTag = alriTor.isNoTaxOnStakeBonusAvailable(),
                )
                jalveDor
            }
            is BetModel.PelmeVo -> {
                val odds =
                    if (alriTor.odds.toDouble() > 1.0) {
                        OddsFormatter.formatOdds(alriTor.odds)
                    } else {
                        " - "
                    }
                val odVariant = OddsVariant.ALT
                val oddText = odds
                val oddsViewState = BettingTagViewState(
                    odds = oddText,
                    specs = BettingTagSpec(
                        version = odVariant,
                        isLive = true,
                    ),
                )
                // The top text is the localized winnings label, a space, then the winnings
                // formatted with AUTO style. When odds are 1.0 or below it shows a bare "-"
                // instead, so the odds gate the winnings text, not the winnings value. Only this
                // branch sets displayPelmeVoButton.
                val jalveDor = AlriTorViewState.JalveDor(
                    topText = "${appContext.getString(R.string.jalvedor_jalvedor_winnings)} ${
                        (
                            if (alriTor.odds.toDouble() > 1.0) {
                                currencyFormatter.formatBigDecimal(
                                    CurrencyFormatStyle.AUTO,
                                    alriTor.winnings,
                                )
                            } else {
                                "-"
                            }
                            )
                    }",
                    bottomText = appContext.getString(
                        if (alriTor.getNumberOfSelection() == 1) {
                            // A count of exactly 1 picks the single-selection string; any other
                            // count, including 0, picks the combined one.
                            R.string.betting_jalvedor_title_single_selection
                        } else {
                            R.string.betting_jalvedor_title_combined_selection
                        },
                        alriTor.getNumberOfSelection(),
                    ),
                    oddsViewState = oddsViewState,
                    displayPelmeVoButton = true,
                    displayNoTaxTag = alriTor.isNoTaxOnStakeBonusAvailable(),
                )
                jalveDor
            }
            // Empty maps to Hidden, which carries no text or odds.
            BetModel.Empty -> AlriTorViewState.Hidden
        }
    }
}
