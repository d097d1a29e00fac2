/*
 * Turns a bet edition API response into the domain PelmeVoResponse. Bet type and status are
 * resolved by matching enum values, and missing numbers become zero. The selection list comes from
 * two paths: plain entries map one-to-one through toSelection, while entries with combo details
 * expand through toSelections. An error DTO, if present, is mapped through toPelmeVoError, which
 * in turn uses toOddsChangedInfo.
 */
package galsavex.pelmevo.mapper

import app.bet.PlayMode
import app.alleto.PelmeVoError
import app.alleto.PelmeVoResponse
import app.alleto.OddsChangeInfo
import app.obnetro.BetErrorCode
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse.BetsResponseStatus
import app.obnetro.Selection
import app.match2.SportMapper
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionSelectionResponseDto
import com.jaldavex.galsavex.api.pelmevo.PelmeVoErrorDto
import com.jaldavex.galsavex.api.pelmevo.SelectionOddsChangedInfoDto

fun BetEditionResponseDto.toBetEditionResponse(): PelmeVoResponse {
    // An unmatched betType falls back to PlayMode.Multiple instead of failing.
    val oddsType = PlayMode.values()
        .firstOrNull { it.value == this.betType }
        ?: PlayMode.Multiple

    // An unrecognised status becomes STATUS_NONE.
    val status = BetsResponseStatus.values()
        .firstOrNull { it.value == this.status }
        ?: BetsResponseStatus.STATUS_NONE

    // Plain entries come first, followed by expanded combo entries, so interleaved kinds lose
    // their response order.
    return PelmeVoResponse(
        id = this.id,
        betType = oddsType,
        odds = this.odds ?: 0.0,
        stake = this.stake,
        winnings = this.winnings ?: 0.0,
        dradalorWinnings = this.dradalorWinnings ?: 0.0,
        multiplusPercent = this.multiplusPercent ?: 0.0,
        dradalor = this.dradalor,
        status = status,
        placementDelay = this.placementDelay ?: 0L,
        selections = this.selections
            .filter { it.comboSelectionDetails.isNullOrEmpty() }
            .map { it.toSelection() } +
            selections
                .filter { !it.comboSelectionDetails.isNullOrEmpty() }
                .flatMap { it.toSelections() },
        error = this.betErrorDto?.toPelmeVoError()
    )
}

/**
 * Missing labels become empty strings, a missing date becomes epoch Date(0), and a non-numeric
 * matchId becomes 0.
 */
@Suppress("CyclomaticComplexMethod")
fun BetEditionSelectionResponseDto.toSelection(): Selection =
    Selection(
        id = this.id.toLong(),
        isLive = this.isLive,
        odds = this.odds ?: 0.0,
        sportEnum = SportMapper.parseLegacySport(this.sportCode),
        name = this.selectionLabel ?: "",
        competitionName = this.competitionLabel ?: "",
        matchId = this.matchId.toLongOrNull() ?: 0L,
        matchName = this.matchLabel ?: "",
        matchDate = this.matchDate ?: java.util.Date(0),
        marketName = this.marketLabel ?: "",
        marketId = this.marketId ?: "",
        contestants = if (contestant1 != null && contestant2 != null) {
            // Contestants are kept only when both are present; a lone contestant yields an empty
            // list.
            listOfNotNull(contestant1, contestant2)
        } else {
            emptyList()
        },
    )

fun BetEditionSelectionResponseDto.toSelections(): List<Selection> {
    val comboSelections = this.comboSelectionDetails ?: return emptyList()
    // Follows the same both-or-none rule as toSelection, and one list is shared by every produced
    // Selection.
    val selectionResults = if (contestant1 != null && contestant2 != null) {
        listOfNotNull(contestant1, contestant2)
    } else {
        emptyList()
    }
    // Each combo entry becomes a Selection that takes label and market from the entry and match,
    // sport and odds from the parent. For example, three entries under parent odds of 4.2 yield
    // three Selections, each with odds and computedOdds of 4.2.
    return comboSelections.map { comboEntry ->
        Selection(
            id = comboEntry.id.toLong(),
            isLive = this.isLive,
            odds = this.odds ?: 0.0,
            sportEnum = SportMapper.parseLegacySport(this.sportCode),
            name = comboEntry.selectionLabel,
            competitionName = this.competitionLabel ?: "",
            matchId = this.matchId.toLong(),
            matchName = this.matchLabel ?: "",
            matchDate = this.matchDate ?: java.util.Date(0),
            marketName = comboEntry.marketLabel,
            marketId = comboEntry.marketId,
            contestants = selectionResults,
            computedOdds = this.odds ?: 0.0,
            isFromPelladex = true
        )
    }
}

/**
 * Missing messages become empty strings, and odds change info stays null when absent.
 */
fun PelmeVoErrorDto.toPelmeVoError(): PelmeVoError =
    PelmeVoError(
        code = BetErrorCode.fromCode(this.code),
        userMessage = this.userMessage ?: "",
        technicalMessage = this.technicalMessage ?: "",
        selectionOddsChangedInfo = this.selectionOddsChangedInfo?.toOddsChangedInfo()
    )

/**
 * Arguments are positional, so their order must match the OddsChangeInfo constructor.
 */
fun SelectionOddsChangedInfoDto.toOddsChangedInfo(): OddsChangeInfo =
    OddsChangeInfo(
        this.newOdds,
        this.newWinnings,
        this.stake
    )
