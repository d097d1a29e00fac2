/*
 * Maps a cancel-placement response to the domain BetCanceled and wraps a bet id into a cancel
 * request.
 */
package bet.cancel

import app.bet.api.CancelErrorCode
import app.bet.model.BetCanceled
import app.bet.model.BetEligibility
import app.extensions.orZero
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto

class CancelPlacementMapper {

    fun toDomain(dto: CancelPlacementDto): BetCanceled {
        // A missing remainingCancelations becomes 0, the amount goes through orZero, and
        // nextCancelationDate is passed through unchanged.
        return BetCanceled(
            dto.amount.orZero(),
            dto.remainingCancelations ?: 0,
            dto.nextCancelationDate,
            dto.cancelErrorInfoDto?.type?.run {
                when (this) {
                    CancelErrorCode.NotEligible -> BetEligibility.NOT_ELIGIBLE
                    CancelErrorCode.CannotBet -> BetEligibility.CANT_BET
                }
            }
        )
    }

    fun toCancelPlacementRequest(id: String): CancelPlacementRequestDto {
        return CancelPlacementRequestDto(id)
    }
}
