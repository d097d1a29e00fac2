/*
 * Pairs a reward's type with its amount as one value.
 */
package app.betting.match

data class Reward(val type: RewardType, val amount: Double)
