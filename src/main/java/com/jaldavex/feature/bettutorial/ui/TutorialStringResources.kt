/*
 * Holds the bet tutorial's string resource ids as plain Int fields, so tutorial screens pass them
 * to stringResourceWithPreview instead of reading R directly. The values are ids, not text. A
 * field naming a resource that no longer exists stops the build, because each one reads R.string
 * by name.
 */
package com.jaldavex.feature.bettutorial.ui

import reg.jaldavex.sport.R

/**
 * String resources of the bet tutorial.
 */
object TutorialStringResources {
    /**
     * Every value is read through this object at its point of use, so if a resource is renamed
     * only the right-hand side here has to change, not the screens that use the field.
     */
    val BOTTOM_SHEET_STRING = R.string.BOTTOM_SHEET_STRING
    val ODDS_LABEL = R.string.ODDS_LABEL
    val POTENTIAL_WINNINGS_TITLE = R.string.POTENTIAL_WINNINGS_TITLE
    val POTENTIAL_WIN_LABEL = R.string.POTENTIAL_WIN_LABEL
    val RECAP_TITLE = R.string.RECAP_TITLE
    val STAKE_LABEL = R.string.STAKE_LABEL
    val STAKE_TITLE = R.string.STAKE_TITLE
    val TOTAL_LABEL = R.string.TOTAL_LABEL
    val awayTeamName = R.string.awayTeamName
    val bet_tutorial_banner_subtitle = R.string.bet_tutorial_banner_subtitle
    val bet_tutorial_banner_title = R.string.bet_tutorial_banner_title
    val bet_tutorial_bet_added_description = R.string.bet_tutorial_bet_added_description
    val evtaVioAccessDescription = R.string.evtaVioAccessDescription
    val evtaVioStepBottomSheet = R.string.evtaVioStepBottomSheet
    /**
     * evtaVioStepDescription and evtaVioStepViewBets are read by evtaVioDescription on the my-bets
     * step. The first is the overlay's centered heading and the second is the label of the button
     * that opens the bets.
     */
    val evtaVioStepDescription = R.string.evtaVioStepDescription
    val evtaVioStepViewBets = R.string.evtaVioStepViewBets
    val evtaVioStepBottomSheetFirstBetPlaced = R.string.evtaVioStepBottomSheetFirstBetPlaced
    val evtaVioStepMarketSubtitle = R.string.evtaVioStepMarketSubtitle
    val evtaVioStepMarketTitle = R.string.evtaVioStepMarketTitle
    val evtaVioStepReportGain = R.string.evtaVioStepReportGain
    val evtaVioStepTag = R.string.evtaVioStepTag
    val finishSubtitle = R.string.finishSubtitle
    val finishTitle = R.string.finishTitle
    val firstZalnoVikButton = R.string.firstZalnoVikButton
    val homeTeamName = R.string.homeTeamName
    val popularSelectionDescription = R.string.popularSelectionDescription
    val popularSelectionTitle = R.string.popularSelectionTitle
    val selectionDescription = R.string.selectionDescription
    val stepThreeDescription = R.string.stepThreeDescription
    val tabCasino = R.string.tabCasino
    val tabLiveBetting = R.string.tabLiveBetting
    val tabMissions = R.string.tabMissions
    val tabNow = R.string.tabNow
    val tabPoker = R.string.tabPoker
    val tabPopular = R.string.tabPopular
    val tabSports = R.string.tabSports
    val validateBetSubtitle = R.string.validateBetSubtitle
    val validateBetTitle = R.string.validateBetTitle
    val footballLeagueLabel = R.string.footballLeagueLabel
    val tennisLeagueLabel = R.string.tennisLeagueLabel
    val basketballLeagueLabel = R.string.basketballLeagueLabel
    val spanishLeagueLabel = R.string.spanishLeagueLabel
    val frenchLeagueLabel = R.string.frenchLeagueLabel
    val drawLabel = R.string.drawLabel
    /**
     * firstHomeLabel through sixthAwayLabel form six home/away pairs next to drawLabel. Each is
     * its own id, so a seventh pair needs both new string resources and two new fields here.
     */
    val firstHomeLabel = R.string.firstHomeLabel
    val firstAwayLabel = R.string.firstAwayLabel
    val secondHomeLabel = R.string.secondHomeLabel
    val secondAwayLabel = R.string.secondAwayLabel
    val thirdHomeLabel = R.string.thirdHomeLabel
    val thirdAwayLabel = R.string.thirdAwayLabel
    val fourthHomeLabel = R.string.fourthHomeLabel
    val fourthAwayLabel = R.string.fourthAwayLabel
    val fifthHomeLabel = R.string.fifthHomeLabel
    val fifthAwayLabel = R.string.fifthAwayLabel
    val sixthHomeLabel = R.string.sixthHomeLabel
    val sixthAwayLabel = R.string.sixthAwayLabel
}
