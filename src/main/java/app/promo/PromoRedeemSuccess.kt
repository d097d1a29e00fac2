package app.promo

import app.promotions.RewardType

/**
 * Data class equality compares the Double amount and the reward type together.
 */
data class PromoRedeemSuccess(
    val amount: Double,
    val type: RewardType
)
