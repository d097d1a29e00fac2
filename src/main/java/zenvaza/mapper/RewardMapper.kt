/*
 * Builds a Reward from a RewardDto, converting the type through RewardTypeMapper and copying the
 * amount unchanged.
 */
package zenvaza.mapper

import app.betting.match.Reward
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.RewardDto

class RewardMapper(
    private val rewardTypeMapper: RewardTypeMapper,
) {
    fun mapReward(rewardDto: RewardDto): Reward =
        Reward(
            type = rewardTypeMapper.mapRewardType(rewardDto.type),
            amount = rewardDto.amount
        )
}
