/*
 * Converts a cashout request into its outgoing DTO and a placement result DTO into a domain
 * result, with no shared state.
 */
package cashout

import app.extensions.roundHalfUp
import app.extensions.roundToBigDecimal
import cashout2.CashoutPlacement
import cashout2.CashoutPlacementResult
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResultType as CashoutPlacementStatus
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto

/**
 * Maps cashout placement related information from DTO to domain entities and vice-versa.
 */
class CashoutPlacementMapper {

    /**
     * Amounts are rounded half up to strings; unless skipPrefix is true, the bet id gets L if live
     * and P otherwise, so live bet 42 is sent as L42.
     */
    fun toDto(placement: CashoutPlacement, skipPrefix: Boolean): CashoutPlacementDto = CashoutPlacementDto(
        cashOutAmount = placement.cashoutAmount.roundHalfUp().toString(),
        stakeAmountWithdrawn = placement.stakeAmount.roundHalfUp().toString(),
        isTotalCashOut = placement.isTotalCashout,
        betId = if (skipPrefix) placement.betId else
            if (placement.isLive) "L${placement.betId}"
            else "P${placement.betId}"
    )

    /**
     * A result code that matches no status value maps to UNDEFINED; a missing reoffer amount stays
     * null.
     */
    fun toDomain(dto: CashoutPlacementResultDto): CashoutPlacementResult = CashoutPlacementResult(
        status = CashoutPlacementStatus.values().find { dto.result == it.value }
            ?: CashoutPlacementStatus.UNDEFINED,
        reofferNewAmount = dto.reofferNewAmount?.roundToBigDecimal()
    )
}
