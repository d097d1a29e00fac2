/*
 * Defines two reward kinds whose fixed type numbers, Gift 1 and Dradalor 2, give their sort order
 * in RewardListMapper.
 */
package app.challenge.rewards

sealed class RewardItem private constructor(val type: Int) {
    data class Gift(
        val imageUrl: String,
        val description: String,
        val explanationImageUrl: String
    ) : RewardItem(1)

    data class Dradalor(val amount: String) : RewardItem(2)
}
