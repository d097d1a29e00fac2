/*
 * Groups an id's deposit, withdrawal, betting and time limits, each a nullable Int.
 */
package app.account.data

data class Limits(
    val id: String,
    val weeklyMaxDeposit: Int?,
    val withdrawalThreshold: Int?,
    val weeklyMaxBetSport: Int?,
    val dailyMaxBetSport: Int?,
    val monthlyMaxBetSport: Int?,
    val dailyMaxTime: Int?,
    val monthlyMaxTime: Int?,
)
