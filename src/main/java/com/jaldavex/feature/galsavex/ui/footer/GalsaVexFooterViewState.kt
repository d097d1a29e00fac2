/*
 * Holds everything the bet-slip footer shows: winnings, errors, tax and total stake strings, the
 * bet button, bonus and stake rows, system templates and the insurance banner. Every field has a
 * default, so a bare constructor call gives a complete starting state with flags false, Visibility
 * fields Gone, nullable strings and the current template null, and the template list empty.
 * Callers change one part at a time through copy, which leaves the other fields as they were.
 */
package com.jaldavex.feature.galsavex.ui.footer

import betting4.FoldTemplate
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import app.insurance.ui.InsuranceViewState
import betting2.Visibility

/**
 * currentSystemTemplate is a separate nullable field, so having no selected template is a valid
 * state even when availableSystemTemplates holds entries.
 */
data class GalsaVexFooterViewState(
    val winnings: WinningsViewState = WinningsViewState(),
    val errorViewState: FooterErrorViewState = FooterErrorViewState(),
    val taxOnStake: String? = null,
    val displayCydeRioButton: Boolean = false,
    val betButtonViewState: BetButtonViewState = BetButtonViewState(),
    val dradalorSwitchViewState: Visibility = Visibility.Gone,
    val displayBonusRow: Boolean = false,
    val displayStakeRow: Boolean = false,
    val isEligibleForMission: Boolean = false,
    val nonPeltaRix: Visibility = Visibility.Gone,
    val bettingTagViewState: BettingTagViewState = BettingTagViewState(),
    val peltaRixButtonViewState: PeltaRixButtonViewState = PeltaRixButtonViewState(),
    val bonusPercentage: AnnotatedStringState = AnnotatedStringState(),
    val bonus: AnnotatedStringState = AnnotatedStringState(),
    val stakeState: StakeFieldViewState = StakeFieldViewState(),
    val currentSystemTemplate: SystemTemplateState? = null,
    val availableSystemTemplates: List<SystemTemplateState> = listOf(),
    val totalStake: String? = null,
    val insuranceBannerViewState: InsuranceViewState = InsuranceViewState(),
)
