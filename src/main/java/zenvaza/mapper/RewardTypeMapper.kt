/*
 * Converts a WalletType into the RewardType of the same name; the when has no else, so every
 * WalletType value needs a branch.
 */
package zenvaza.mapper

import app.betting.match.RewardType
import app.model.WalletType

class RewardTypeMapper {
    fun mapRewardType(rewardTypeDto: WalletType): RewardType = when (rewardTypeDto) {
        WalletType.REAL_MONEY -> RewardType.REAL_MONEY
        WalletType.DRADALOR -> RewardType.DRADALOR
    }
}
