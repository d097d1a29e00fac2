/*
 * Maps image sizes and fills gaps: large and medium fall back on each other, small falls back on
 * xsmall, and banner is never null.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionDisplayImagesDto
import com.jaldavex.core.challenge.domain.model.MissionImages

fun MissionDisplayImagesDto.toMissionImages() = MissionImages(
    large = large ?: medium,
    medium = medium ?: large,
    small = small ?: xsmall,
    banner = banner.orEmpty()
)
