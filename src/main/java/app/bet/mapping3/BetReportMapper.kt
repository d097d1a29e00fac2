/*
 * Chooses one of three PagingRequest shapes for a bet and fills each with the same paging id,
 * reference, BetConverter report and caller-supplied metagame. BetSelectionsConverter supplies
 * either the selection list or the single selection. convert is the entry point, and
 * convertWithMetagame only unpacks a BetWithMetagame into it.
 */
package app.bet.mapping3

import app.bet.PagingRequest
import app.bet.metagame.BetMetagame
import app.bet.metagame.BetWithMetagame
import app.bet.model.Bet
import app.bet.model.BetReference
import app.bet.model.SystemInfo
import app.extensions.isTrue
import java.util.Date

/**
 * Converts a [Bet] into a [PagingRequest]: a single request for a bet with exactly one
 * selection or combi, a system request for system bets, and a multiple request otherwise.
 */
class BetReportMapper(
    private val betReportConverter: BetConverter,
    private val betSelectionConverter: BetSelectionsConverter
) {

    /**
     * The branches are tested in order, so a bet with one selection and no combis, or one combi
     * and no selections, becomes Single even when its reference is flagged as system. A bet with
     * one selection plus one combi matches neither single branch.
     */
    fun convert(
        bet: Bet,
        metagame: BetMetagame? = null,
        isEditable: Boolean = false
    ): PagingRequest =
        when {
            bet.selections.size == 1 && bet.myCombis.isEmpty() -> toSingleSelectionReport(bet, metagame, isEditable)
            bet.myCombis.size == 1 && bet.selections.isEmpty() -> toSingleSelectionReport(bet, metagame, isEditable)
            bet.reference?.isSystem.isTrue -> toMetagameReport(bet, metagame, isEditable)
            else -> toStandardReport(bet, metagame, isEditable)
        }

    fun convertWithMetagame(
        betWithMetagame: BetWithMetagame,
        isEditable: Boolean = false
    ): PagingRequest = convert(betWithMetagame.bet, betWithMetagame.metagame, isEditable)

    /**
     * With no reference, a BetReference with an empty reference string, Date(0) and isSystem false
     * is used, so every request type still gets a reference; pagingId falls back to bet.id on its
     * own.
     */
    private fun reportOrDefault(bet: Bet): BetReference =
        bet.reference ?: BetReference(reference = "", date = Date(0L), isSystem = false, version = null)

    /**
     * Reached for every bet that is neither single nor system, including one with no selections
     * and no combis.
     */
    private fun toStandardReport(
        bet: Bet,
        metagame: BetMetagame?,
        isEditable: Boolean
    ): PagingRequest.Multiple =
        PagingRequest.Multiple(
            pagingId = bet.reference?.reference ?: bet.id,
            reference = reportOrDefault(bet),
            report = betReportConverter.convert(bet, isEditable),
            selections = betSelectionConverter.convertSelections(bet),
            metagame = metagame
        )

    /**
     * Both single branches lead here, and convertSingle is given the whole bet rather than the
     * lone selection or combi.
     */
    private fun toSingleSelectionReport(
        bet: Bet,
        metagame: BetMetagame?,
        isEditable: Boolean
    ): PagingRequest.Single =
        PagingRequest.Single(
            pagingId = bet.reference?.reference ?: bet.id,
            reference = reportOrDefault(bet),
            report = betReportConverter.convert(bet, isEditable),
            selection = betSelectionConverter.convertSingle(bet),
            metagame = metagame
        )

    /**
     * A missing systemInfo becomes empty reference and name strings.
     */
    private fun toMetagameReport(
        bet: Bet,
        metagame: BetMetagame?,
        isEditable: Boolean
    ): PagingRequest.System =
        PagingRequest.System(
            pagingId = bet.reference?.reference ?: bet.id,
            systemInfo = bet.systemInfo ?: SystemInfo(reference = "", name = ""),
            reference = reportOrDefault(bet),
            report = betReportConverter.convert(bet, isEditable),
            selections = betSelectionConverter.convertSelections(bet),
            metagame = metagame
        )
}
