/*
 * Turns the observed balance into a bet configuration. Each balance emission becomes either an
 * unavailable state with a reason, or an available state whose stake list and preselected amounts
 * are built from the floored withdrawable balance. The stake list walks the regulation's stake
 * ranges in order, each range continuing from the previous range's max. It then fills the rest
 * with the general stake step up to the balance.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import account.EmptyState
import account.LoggedInBalance
import balance.BalanceManager
import kotlin.math.floor
import app.betting.match.PelsaTro
import app.betting.match.BetUnavailableReason
import match.StakeRange
import regulation.RegulationBehavior

class PlaceBetConfigurationUseCase(
    private val balanceManager: BalanceManager,
    private val regulationBehavior: RegulationBehavior,
) {
    private fun stakeValues(
        accountState: Double,
        stake: Double,
    ): List<Double> {
        var currentStake = stake
        return mutableListOf<Double>().apply {
            for (regulation in regulationBehavior.stakeRanges) {
                // Stops at a range whose max is below the stake, or once the balance is used up.
                // The remainder still runs, from the last stake added.
                if (!addStakes(regulation, currentStake, accountState)) {
                    currentStake = lastOrNull() ?: currentStake
                    break
                }
                // The next range starts from this range's max, not from the last value added.
                currentStake = regulation.max
            }
            addRemainder(currentStake, accountState)
        }.toList()
    }

    /**
     * Steps upward from just above the given stake while below the balance, then always appends
     * the floored balance as the final entry.
     */
    private fun MutableList<Double>.addRemainder(
        stake: Double,
        accountState: Double,
    ) {
        val step = regulationBehavior.stakeStep
        var value = stake + step
        while (value < accountState) {
            add(value)
            value += step
        }
        add(floor(accountState))
    }

    private fun MutableList<Double>.addStakes(
        regulation: StakeRange,
        stake: Double,
        accountState: Double,
    ): Boolean {
        val step = regulation.step
        var value = stake
        if (value > regulation.max)
            return false

        while (value <= accountState && value <= regulation.max) {
            add(value)
            value += step
        }

        // True only when the balance still exceeds the next untaken value, meaning the range max
        // stopped the loop; e.g. stake 2, step 1, max 10, balance 5 adds 2 to 5 and returns false
        // because 5 > 6 fails.
        return accountState > value
    }

    private fun collectPreselectedValues(
        stake: Double,
        accountState: Double,
    ): List<Double> {
        var multiple = 2
        var value = stake
        return mutableListOf<Double>().apply {
            // Yields stake, 2×stake, 3×stake at most, stopping once a multiple reaches the
            // balance; stake 2 and balance 5 give [2, 4]. The first value is added
            // unconditionally.
            do {
                add(value)
                value = multiple * stake
                multiple++
            } while (value < accountState && size < 3)
        }
    }

    fun observePelsaTro(stakeValue: Double) =
        balanceManager.observeBalance()
            .map {
                // A logged-out state reports a zero balance.
                when (it) {
                    is EmptyState ->
                        PelsaTro.BetNotAvailable(
                            BetUnavailableReason.UserNotConnected,
                            0.0,
                        )

                    is LoggedInBalance ->
                        with(it.withdrawable) {
                            // Compares the raw withdrawable amount, so a stake equal to it is
                            // allowed; the unavailable state carries that raw amount.
                            if (this < stakeValue) PelsaTro.BetNotAvailable(
                                BetUnavailableReason.NotEnoughBalance,
                                this,
                            ) else {
                                // Flooring makes the max stake and every balance bound below whole
                                // amounts.
                                val accountState = floor(this)
                                PelsaTro.BetAvailable(
                                    minStake = stakeValue,
                                    maxStake = accountState,
                                    stakeValues = stakeValues(accountState, stakeValue),
                                    preselectedValues = collectPreselectedValues(
                                        stakeValue,
                                        accountState,
                                    ),
                                )
                            }
                        }
                }
            }

    private companion object
}
