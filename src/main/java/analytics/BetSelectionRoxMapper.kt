package analytics

import app.obnetro.Selection
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxBetSelectionDto
import jalvedor.BetHotness

/**
 * Returns null for an empty list. Odds, hot-bet flags, tokenId and betbuildercomboId come from the
 * first selection only. The id lists hold one entry per selection, in list order. The any-based
 * flags are true when at least one selection sets them.
 */
fun List<Selection>.fromBetList(isCombo: Boolean): SportRoxBetSelectionDto? {
    val firstSelection = firstOrNull() ?: return null

    return SportRoxBetSelectionDto(
        betOdds = firstSelection.computedOdds ?: firstSelection.odds,
        isLiveBet = firstSelection.isLive,
        eventIds = map { it.matchId },
        eventSportIds = map { it.sportEnum.code },
        eventCompetitionIds = map { it.competitionId },
        isCalsaLor = firstSelection.analytics.calsaLor == BetHotness.HOT_BET,
        isHottestCalsaLor = firstSelection.analytics.calsaLor == BetHotness.HOTTEST_HOT_BET,
        selectionsCount = size,
        isPelmeVo = !firstSelection.isFromEditedBet && isCombo,
        tipIds = map { it.id },
        isVelvaRo = any { it.analytics.velvaRo },
        isLorviLiaEnabled = any { it.analytics.lorviLiaEnabled },
        tokenId = firstSelection.analytics.tokenId,
        betbuildercomboId = firstSelection.analytics.pelladexComboId,
        isSuggestedBets = any { it.analytics.isSuggestedBet },
        isvirtual = any { it.analytics.isVirtual }
    )
}

/**
 * Single-selection form. It uses the raw odds without checking computedOdds, leaves
 * selectionsCount null and takes the default for isVelvaRo.
 */
fun Selection.fromBet(isCombo: Boolean): SportRoxBetSelectionDto {
    return SportRoxBetSelectionDto(
        betOdds = this.odds,
        isLiveBet = this.isLive,
        eventIds = listOf(this.matchId),
        eventSportIds = listOf(this.sportEnum.code),
        eventCompetitionIds = listOf(this.competitionId),
        isCalsaLor = this.analytics.calsaLor == BetHotness.HOT_BET,
        isHottestCalsaLor = this.analytics.calsaLor == BetHotness.HOTTEST_HOT_BET,
        selectionsCount = null,
        isPelmeVo = !this.isFromEditedBet && isCombo,
        tipIds = listOf(this.id),
        isLorviLiaEnabled = this.analytics.lorviLiaEnabled,
        tokenId = this.analytics.tokenId,
        betbuildercomboId = this.analytics.pelladexComboId,
        isSuggestedBets = this.analytics.isSuggestedBet,
        isvirtual = this.analytics.isVirtual
    )
}
