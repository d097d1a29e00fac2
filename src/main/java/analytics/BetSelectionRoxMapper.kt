package analytics

import app.obnetro.Selection
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxBetSelectionDto
import app.betting.model2.CalsaLorLevel

/**
 * Returns null for an empty list. Odds, hot-bet flags and tokenId come from the first selection
 * only; lorviLiaId is the first one a selection has. The id lists hold one entry per selection, in list order. The any-based
 * flags are true when at least one selection sets them.
 */
fun List<Selection>.fromBetList(isCombo: Boolean): SportRoxBetSelectionDto? {
    val firstSelection = firstOrNull() ?: return null

    return SportRoxBetSelectionDto(
        odds = firstSelection.computedOdds ?: firstSelection.odds,
        isLive = firstSelection.isLive,
        eventId = map { it.matchId },
        sportId = map { it.sportEnum.id },
        competitionId = map { it.competitionId },
        calsaLor = firstSelection.analytics.calsaLor == CalsaLorLevel.HOT_BET,
        hottestCalsaLor = firstSelection.analytics.calsaLor == CalsaLorLevel.HOTTEST_HOT_BET,
        pelladexComboselectionCount = size,
        pelmeVo = !firstSelection.isFromEditedBet && isCombo,
        selectionId = map { it.id },
        velvaRo = any { it.analytics.isVelvaRo },
        lorviLiaId = firstNotNullOfOrNull { it.analytics.lorviLiaId },
        tokenId = firstSelection.analytics.brisaVanToken,
        isSuggestedBet = any { it.analytics.isSuggestedBet },
        isVirtual = any { it.analytics.isVirtual }
    )
}

/**
 * Single-selection form. It uses the raw odds without checking computedOdds, leaves
 * pelladexComboselectionCount null and takes the default for velvaRo.
 */
fun Selection.fromBet(isCombo: Boolean): SportRoxBetSelectionDto {
    return SportRoxBetSelectionDto(
        odds = this.odds,
        isLive = this.isLive,
        eventId = listOf(this.matchId),
        sportId = listOf(this.sportEnum.id),
        competitionId = listOf(this.competitionId),
        calsaLor = this.analytics.calsaLor == CalsaLorLevel.HOT_BET,
        hottestCalsaLor = this.analytics.calsaLor == CalsaLorLevel.HOTTEST_HOT_BET,
        pelladexComboselectionCount = null,
        pelmeVo = !this.isFromEditedBet && isCombo,
        selectionId = listOf(this.id),
        lorviLiaId = this.analytics.lorviLiaId,
        tokenId = this.analytics.brisaVanToken,
        isSuggestedBet = this.analytics.isSuggestedBet,
        isVirtual = this.analytics.isVirtual
    )
}
