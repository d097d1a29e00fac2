package rewards

/**
 * A message of the reward wheel page: what to do, and the reward it carries, if any.
 */
data class RewardEvent(
    val action: RewardAction,
    val reward: RewardItem?,
)

enum class RewardAction { Close, Collect, Error }

enum class RewardItemType { FREESPIN, DRADALOR_SPORT, COLLECTIBLE, PHYSICAL }

/**
 * A reward won on the wheel; amount is 0.0 when the page sends none.
 */
data class RewardItem(
    val id: String,
    val amount: Double,
    val type: RewardItemType,
)
