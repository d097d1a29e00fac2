package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionDisplayCardDto
import com.jaldavex.core.challenge.data.dto.toLeaderboardRanking
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayCard

/**
 * Only title and body become empty strings and totalPlayers becomes 0. The other missing values
 * stay null.
 */
fun MissionDisplayCardDto.toMissionDisplayCard() = MissionDisplayCard(
    title = title.orEmpty(),
    shortTitle = subtitle,
    previousMissionTitle = previous?.title,
    description = body.orEmpty(),
    cta = ctaLabel,
    deeplink = deeplink,
    progress = progress,
    quantity = quantity,
    leaderboardItems = ranking?.map { it.toLeaderboardRanking() },
    images = contentImages?.toMissionImages(),
    reward = reward?.toLeaderboardReward(),
    totalAmount = prizePool?.toMissionPrizePool(),
    totalPlayers = totalPlayers ?: 0,
    hasPendingPrizes = pending,
    prizes = hook?.toChallengePrize()
)
