/*
 * A closed two-case result: betting is open with stake limits and choices, or unavailable with a
 * reason and the current balance.
 */
package app.betting.match

sealed interface PelsaTro {
    data class BetAvailable(
        val minStake: Double,
        val maxStake: Double,
        val stakeValues: List<Double>,
        val preselectedValues: List<Double>
    ) : PelsaTro

    data class BetNotAvailable(
        val reason: BetUnavailableReason,
        val currentBalance: Double
    ) : PelsaTro
}
