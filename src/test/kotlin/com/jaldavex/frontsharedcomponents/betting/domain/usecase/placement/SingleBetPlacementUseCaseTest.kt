/*
 * Checks that SingleBetPlacementUseCase sends one request for each selection of a slip, and that
 * each request carries the winnings of its own selection. The slip calculation is real, built from
 * the tax and winnings use cases over fixed settings, while the repository only records requests
 * and refuses them. With odds 2.0 at stake 10 and odds 3.0 at stake 5, the expected winnings are
 * 20 and 15.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement

import app.betting.model.AcceptanceOption
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.error.AppError
import app.jalvedor.usecases.BonusPercentageFinder
import app.jalvedor.usecases.NextBonusCalculator
import betting4.BetSettings
import betting4.Decimal
import betting4.Event
import betting4.GalsaVex
import betting4.Selection
import betting4.StakeType
import betting4.ofDouble
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import error.UnknownError
import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import jalvedor.calculation.StakeTaxCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.BetPlacementRepository
import repository.BetSettingsRepository
import sports.Sport
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import taxes.GetTaxesUseCase

class SingleBetPlacementUseCaseTest {

    @Test
    fun eachSingleBetSendsItsOwnSelectionsWinnings() {
        // Fixed settings, served the same way by flow, current value and refresh.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR)
        val settingsSource = object : BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        // Every request handed to the repository, in order.
        val sent = mutableListOf<BetPlacementRequest>()
        val repository = object : BetPlacementRepository {
            override suspend fun placeBet(betPlacementRequest: BetPlacementRequest): Result<BetRequestBase, AppError> {
                sent += betPlacementRequest
                // Refuses each bet; the test reads only the recorded requests, never the result.
                return Err(UnknownError)
            }
        }
        val stakeRate = GetTaxOnStakeRateUseCase()
        val winningsRate = GetTaxOnWinningsRateUseCase()
        val state = GetGalsaVexStateUseCase(
            ComputeWinningsUseCase(stakeRate, winningsRate), GetSingleSelectionErrorStatusUseCase(), GetTaxesUseCase(stakeRate, winningsRate),
            stakeRate, StakeTaxCalculator(stakeRate), settingsSource, NextBonusCalculator(BonusPercentageFinder()),
        )
        val event = Event("42", isLive = false, sport = Sport.FOOTBALL, competitionId = 7)
        // Two selections on the same event and market that differ only in id, odds and stake, so
        // any mix-up between them changes the amounts.
        val slip = GalsaVex(
            selections = listOf(
                Selection(id = "1", odds = 2.0.ofDouble(), event = event, stake = 10.0.ofDouble(), marketId = "7"),
                Selection(id = "2", odds = 3.0.ofDouble(), event = event, stake = 5.0.ofDouble(), marketId = "7"),
            ),
        )

        runBlocking {
            // Unconfined inside runBlocking keeps the whole placement on the test thread, so sent
            // is complete when the call returns.
            SingleBetPlacementUseCase(state, PlaceBetUseCase(repository), Dispatchers.Unconfined).placeBets(slip, AcceptanceOption.AcceptAll)
        }

        // 10.0 × 2.0 and 5.0 × 3.0 in slip order; the cast fails the test if a request is not a
        // single-bet request.
        assertEquals(listOf(20.0, 15.0), sent.map { (it as BetPlacementRequest.SingleBetRequest).winning.amount })
    }
}
