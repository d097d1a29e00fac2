/*
 * Converts a domain Bet into the request DTO for the bet edition API. toRequestDto is the entry
 * point and passes single selections and combo selections to their own mappers, which turn numeric
 * ids into strings for the DTOs.
 */
package galsavex.pelmevo.mapper

import app.obnetro.Bet
import app.obnetro.ComboSelection
import app.obnetro.Selection
import teltania.toSelectionMarketDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionComboSelectionDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionSelectionRequestDto
import java.util.UUID

/**
 * Maps Bet to BetEditionRequestDto for the bet edition API.
 */
fun Bet.toRequestDto(betId: String): BetEditionRequestDto {
    // Each call generates its own random uniqueId. An empty selection list or combo list is sent
    // as null, not as an empty list.
    return BetEditionRequestDto(
        betId = betId,
        uniqueId = UUID.randomUUID().toString(),
        newSelections = selections.takeIf { it.isNotEmpty() }?.map { it.toSelectionRequestDto() },
        newComboSelections = comboSelections.takeIf { it.isNotEmpty() }?.map { it.toComboSelectionRequestDto() }
    )
}

fun Selection.toSelectionRequestDto(): BetEditionSelectionRequestDto =
    BetEditionSelectionRequestDto(
        id = id.toString(),
        odds = odds,
        marketId = marketId,
        matchId = matchId.toString()
    )

/**
 * Each selection id goes through toLong before toString. Market ids are mapped only when the list
 * is present; otherwise selections stays null.
 */
fun ComboSelection.toComboSelectionRequestDto(): BetEditionComboSelectionDto =
    BetEditionComboSelectionDto(
        selectionIds = selectionIds.map { it.toLong().toString() },
        odds = odds,
        matchId = matchId,
        selections = selectionMarketIds?.map { it.toSelectionMarketDto() }
    )
