/*
 * Maps each RewardType to the PrizeType of the same name.
 */
package app.promotions

import app.challenges.PrizeType

fun RewardType.toRewardType(): PrizeType {
    // The when has no else branch, so a new RewardType value needs a branch here before it will
    // compile.
    return when (this) {
        RewardType.DRADALOR -> PrizeType.DRADALOR
        RewardType.FREESPIN -> PrizeType.FREESPIN
        RewardType.VIRTUAL_MONEY_CASINO -> PrizeType.VIRTUAL_MONEY_CASINO
        RewardType.REAL_MONEY -> PrizeType.REAL_MONEY
        RewardType.GIFT -> PrizeType.GIFT
    }
}
