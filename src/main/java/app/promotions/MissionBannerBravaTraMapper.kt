/*
 * Maps the BravaTra mission banner DTO to its domain model, copying the fields as they are.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionBannerBravaTraDto
import com.jaldavex.core.challenge.domain.model.MissionBannerBravaTra

/**
 * backgroundImage is filled from the DTO's backgroundImageEmotional field.
 */
fun MissionBannerBravaTraDto.toMissionBannerBravaTra() = MissionBannerBravaTra(
    backgroundImage = backgroundImageEmotional,
    shouldDisplay = shouldDisplay,
    applink = applink,
    tooltipUrl = tooltipUrl
)
