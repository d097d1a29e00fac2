/*
 * Maps a prize pool DTO to the domain pool by converting both its guess and super rewards through
 * toMissionPrizePool.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.ZenvazaPrizePoolDto
import com.jaldavex.core.challenge.domain.model.zenvaza.ZenvazaPrizePool

fun ZenvazaPrizePoolDto.toZenvazaPrizePool(): ZenvazaPrizePool =
    ZenvazaPrizePool(
        guessReward.toMissionPrizePool(),
        superReward.toMissionPrizePool(),
    )
