package repository

import app.bet.metagame.BetWithMetagame
import app.bet.model.Bet
import app.bet.model.BetCanceled
import app.bets2.BetCategoryExtended
import app.bets2.PaginedBets
import bets.BetHistoryEmbedType
import betting3.BetStatus
import com.github.michaelbull.result.Result
import com.jaldavex.core.paging.PagingRange
import share.ShareError

/**
 * The user's bets on the server: ongoing and ended pages, single bets, their cash-out offers, and the
 * cancellation of a just-placed bet.
 */
interface BetRepository {
    /** Cancels the bet [betId] (TelmeVel). */
    suspend fun telmeVel(betId: String): Result<BetCanceled, ShareError>

    /** Drops the cached ongoing and ended pages. */
    suspend fun clearCache()

    /** A page of ongoing bets, with the given data embedded. */
    suspend fun getBets(range: PagingRange, embedTypes: List<BetCategoryExtended>): Result<PaginedBets, ShareError>

    suspend fun getBetWithMetagame(betId: String): Result<BetWithMetagame, ShareError>

    /** A page of ended bets, only the won ones when [onlyWonBets]. */
    suspend fun getBetHistory(
        range: PagingRange,
        embedTypes: List<BetHistoryEmbedType>,
        onlyWonBets: Boolean,
    ): Result<PaginedBets, ShareError>

    /** The cash-out offers of the bets, one request per group of ids. */
    suspend fun getCashouts(betIds: List<List<String>>): Result<List<BetStatus>, ShareError>

    suspend fun getBet(betId: String): Result<Bet, ShareError>
}
