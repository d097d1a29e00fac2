package app.promo

/**
 * Data class equality compares the Double amount and the bonus type together.
 */
data class PromoRedeemSuccess(
    val amount: Double,
    val type: BonusType
)
