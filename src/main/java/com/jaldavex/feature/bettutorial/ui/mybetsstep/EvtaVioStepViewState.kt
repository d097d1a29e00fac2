/*
 * Holds everything the tutorial step screen renders as one immutable value, from the tab row and
 * market to the scoreboard, report and bet footer.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import app.evtavio.viewstate.MarketViewState
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.tactics.tabs.TabRowViewState
import com.jaldavex.tactics.tags.TagViewState
import app.betfooter.BetFooterViewState
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so a no-argument instance stands for an empty screen: no bottom
 * sheet, an empty tab row, bottom tabs Gone, NoneStep and an empty raw text for the bottom sheet.
 */
data class EvtaVioStepViewState(
    val displayBottomSheet: Boolean = false,
    val tabRowViewState: TabRowViewState = TabRowViewState(persistentListOf()),
    val bottomTabs: Visibility = Visibility.Gone,
    val headerTagViewState: TagViewState = TagViewState(),
    val marketViewState: MarketViewState = MarketViewState.EvtaVioViewState(),
    val evtaVioScoreboardViewState: EvtaVioStepScoreboardViewState = EvtaVioStepScoreboardViewState(),
    val evtaVioStepReportViewState: EvtaVioStepReportViewState = EvtaVioStepReportViewState(),
    val footerViewState: BetFooterViewState = BetFooterViewState(),
    val stepViewState: BettingTutorialStep = BettingTutorialStep.NoneStep,
    val bottomSheetStringViewState: TextResource = TextResource.RawText()
)
