/*
 * Builds a BetWithMetagame from one DTO. The bet goes through BetResponseMapper, and eligible
 * missions come from the bet's metagame via MissionEligibilityMapper. The share page title and
 * image come from the display block.
 */
package app.bet.mapping

import app.bet.metagame.BetMetagame
import app.bet.metagame.BetWithMetagame
import app.mapping.MissionEligibilityMapper
import com.jaldavex.core.bet.data.api.dto.BetWithMetagameDto

class BetWithMetagameMapper(
    private val betResponseMapper: BetResponseMapper,
    private val challengeEligibilityMapper: MissionEligibilityMapper
) {

    fun map(dto: BetWithMetagameDto): BetWithMetagame {
        val bet = betResponseMapper.toBet(dto.bet)
        // A missing metagame or mission list gives an empty list, not null.
        val eligibleMissions =
            dto.bet.metagame?.missions?.map { MissionDto ->
                challengeEligibilityMapper.map(MissionDto)
            } ?: emptyList()

        val metagame = BetMetagame(
            eligibleMissions = eligibleMissions,
            sharePageTitle = dto.display?.title,
            sharePageImageUrl = dto.display?.sticker?.url,
        )
        return BetWithMetagame(
            bet = bet,
            metagame = metagame
        )
    }
}
