/*
 * Converts zennoza mission display DTOs into domain models, leaving each optional section null
 * when the DTO lacks it. Images, editorial conditions and cards go through the app.promotions
 * extension functions, and rewards go through the injected ClaimableMapper. The parent keeps the
 * levels, while each child keeps its own conditions plus its level and step numbers, which default
 * to 0 when missing. A child needs its parent's images passed in by the caller; they are used only
 * when the child has none of its own.
 */
package app.zennoza

import app.mapping.ClaimableMapper
import app.promotions.toMissionConditions
import app.promotions.toMissionDisplayCard
import app.promotions.toMissionEditorialConditions
import app.promotions.toMissionImages
import com.jaldavex.core.challenge.data.dto.MissionDisplayDto
import com.jaldavex.core.challenge.data.dto.MissionDisplayImagesDto
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.model.missionfreequest.MissionZennozaLevel

/**
 * Maps the zennoza (freequest) mission displays: the parent carries the levels and their rewards,
 * each child carries its level and step.
 */
class MissionZennozaDisplayMapper(
    private val claimableMapper: ClaimableMapper,
) {

    /**
     * Levels keep their DTO order and count. Only the first reward of each level is mapped:
     * rewards [A, B] give A, and an empty list gives Claimable.None() instead of null.
     */
    fun toMissionZennozaDisplay(dto: MissionDisplayDto.MissionZennozaDisplayDto): MissionDisplay.MissionZennozaDisplay =
        MissionDisplay.MissionZennozaDisplay(
            icons = dto.icons?.toMissionImages(),
            images = dto.images?.toMissionImages(),
            editorialConditions = dto.editorialConditions?.toMissionEditorialConditions(),
            card = dto.card?.toMissionDisplayCard(),
            levels = dto.levels.map { level ->
                MissionZennozaLevel(
                    levelNumber = level.levelNumber,
                    reward = level.reward.firstOrNull()?.let { claimableMapper.toClaimable(it) } ?: Claimable.None()
                )
            }
        )

    /**
     * A child shows its own images, or its parent's [parentImages] when it has none.
     */
    fun toMissionZennozaChildDisplay(
        dto: MissionDisplayDto.MissionZennozaChildDisplayDto,
        parentImages: MissionDisplayImagesDto?,
    ): MissionDisplay.MissionZennozaChildDisplay =
        MissionDisplay.MissionZennozaChildDisplay(
            icons = dto.icons?.toMissionImages(),
            images = (dto.images ?: parentImages)?.toMissionImages(),
            conditions = dto.conditions?.toMissionConditions(),
            editorialConditions = dto.editorialConditions?.toMissionEditorialConditions(),
            card = dto.card?.toMissionDisplayCard(),
            levelNumber = dto.levelNumber ?: 0,
            stepNumber = dto.stepNumber ?: 0
        )
}
