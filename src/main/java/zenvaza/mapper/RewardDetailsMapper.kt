/*
 * Copies winnings and winnerCount from a RewardDetailsDto into a RewardDetails, passed by position
 * in that order.
 */
package zenvaza.mapper

import app.betting.match.RewardDetails
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.RewardDetailsDto

class RewardDetailsMapper {
    fun mapRewardDetails(rewardDetailsDto: RewardDetailsDto): RewardDetails =
        RewardDetails(rewardDetailsDto.winnings, rewardDetailsDto.winnerCount)
}
