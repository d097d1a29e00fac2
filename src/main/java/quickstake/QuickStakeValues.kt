package quickstake

/**
 * The three quick stakes offered above the bet slip's keyboard, formatted in the user's currency.
 */
data class QuickStakeValues(
    val low: String,
    val medium: String,
    val high: String,
)
