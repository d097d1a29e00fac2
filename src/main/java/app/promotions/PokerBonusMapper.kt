/*
 * Maps PokerBonusDto to PokerBonus, copying each free ticket field unchanged, such as the amount,
 * maximum stake and game ID.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.PokerBonusDto
import com.jaldavex.core.challenge.domain.model.PokerBonus

fun PokerBonusDto.toPokerBonus() = PokerBonus(
    freeticketAmount = freeticketAmount,
    freeticketMaxStake = freeticketMaxStake,
    freeticketGameId = freeticketGameId,
    freeticketRewardId = freeticketRewardId,
    freeticketShareLiquidity = freeticketShareLiquidity
)
