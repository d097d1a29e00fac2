/*
 * Converts a MissionEligibilitiesDto into MissionEligibilities, copying the match id and mapping
 * each eligible mission through MissionEligibilityMapper.
 */
package app.mapping

import com.jaldavex.core.challenge.data.dto.MissionEligibilitiesDto
import com.jaldavex.core.challenge.domain.model.MissionEligibilities

class MissionEligibilitiesMapper(
    private val challengeEligibilityMapper: MissionEligibilityMapper,
) {
    fun map(dto: MissionEligibilitiesDto): MissionEligibilities {
        // selectionIds wins when non-null, else the ids of eligibilityMarketSelections, else an
        // empty list; both sources are turned into strings.
        return MissionEligibilities(
            selectionIds = dto.selectionIds?.map { it.toString() }
                ?: dto.eligibilityMarketSelections?.map { it.id.toString() } ?: emptyList(),
            matchId = dto.matchId,
            eligibleMissions = dto.eligibleMissions.map { challengeEligibilityMapper.map(it) },
        )
    }
}
