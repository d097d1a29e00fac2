package repository

import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.error.AppError
import com.github.michaelbull.result.Result

/** Places a bet (POST v2/bets), as BetPlacementRepositoryImpl does, re-offers and live delays included. */
interface BetPlacementRepository {
    suspend fun placeBet(betPlacementRequest: BetPlacementRequest): Result<BetRequestBase, AppError>
}
