package zennoza.reward

import app.elveto.ZennozaLevel
import app.mapping.ClaimableMapper
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaLevelDto

/**
 * Maps a ladder level of the Zennoza details to its number and the reward it gives: the first
 * claimable of the level, or [Claimable.None] when it has none. A missing level number is 0.
 */
class LevelMapper(private val claimableMapper: ClaimableMapper) {
    fun map(dto: ZennozaLevelDto): ZennozaLevel = ZennozaLevel(
        level = dto.level ?: 0,
        claimable = claimableMapper.toClaimables(dto.claimables.orEmpty()).firstOrNull() ?: Claimable.None(),
    )
}
