/*
 * Builds a MissionDisplayCard from its DTO, handing nested parts to sibling mappers such as
 * toMissionImages, toMissionPrizePool and toChallengePrize.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionDisplayCardDto
import com.jaldavex.core.challenge.data.dto.toLeaderboardRanking
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayCard

/**
 * title and body default to empty text and totalPlayers defaults to 0. Nested parts that are null
 * stay null, so a missing previous gives a null previousTitle.
 */
fun MissionDisplayCardDto.toMissionDisplayCard() = MissionDisplayCard(
    title = title.orEmpty(),
    subtitle = subtitle,
    previousTitle = previous?.title,
    body = body.orEmpty(),
    ctaTitle = ctaTitle,
    deeplink = deeplink,
    progress = progress,
    quantity = quantity,
    leaderboardRankings = leaderboardRankings?.map { it.toLeaderboardRanking() },
    contentImages = contentImages?.toMissionImages(),
    reward = reward?.toLeaderboardReward(),
    prizePool = prizePool?.toMissionPrizePool(),
    totalPlayers = totalPlayers ?: 0,
    pending = pending,
    prize = prize?.toChallengePrize()
)
