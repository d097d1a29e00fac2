/*
 * Maps the deposit mission banner DTO to MissionBannerDeposit, copying every field it passes
 * unchanged, including shouldDisplay and rewardLimit.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionBannerDepositDto
import com.jaldavex.core.challenge.domain.model.MissionBannerDeposit

fun MissionBannerDepositDto.toMissionBannerDeposit() = MissionBannerDeposit(
    backgroundImage = backgroundImage,
    title = title,
    subtitle = subtitle,
    shouldDisplay = shouldDisplay,
    rewardLimit = rewardLimit
)
