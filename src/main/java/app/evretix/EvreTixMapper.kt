/*
 * Converts EvreTix DTOs into payment-approval Incident objects. The bet part is handed to
 * BetResponseMapper, and the adjustment's amount and winnings are mapped here. Each value is
 * rounded with roundToBigDecimal, and each unit code is resolved against AmountUnit.
 */
package app.evretix

import app.bet.mapping.BetResponseMapper
import app.extensions.roundToBigDecimal
import com.jaldavex.feature.evretix.data.model.EvreTixDto
import payment.approval.Adjustment
import payment.approval.Amount
import payment.approval.AmountUnit
import payment.approval.Incident

class EvreTixMapper(
    private val betResponseMapper: BetResponseMapper,
) {

    /**
     * The output keeps the input's order and size, so an empty list maps to an empty list.
     */
    fun toIncident(dtos: List<EvreTixDto>): List<Incident> =
        dtos.map { dto ->
            Incident(
                approvalId = dto.approvalId,
                bet = betResponseMapper.toBet(dto.bet),
                adjustment = Adjustment(
                    amount = Amount(
                        value = dto.adjustment.amount.value.roundToBigDecimal(),
                        unit = findByCode(dto.adjustment.amount.unit),
                    ),
                    winnings = Amount(
                        value = dto.adjustment.winnings.value.roundToBigDecimal(),
                        unit = findByCode(dto.adjustment.winnings.unit),
                    ),
                ),
            )
        }

    /**
     * The first entry whose code matches is returned, and an unmatched code falls back to
     * AmountUnit.CASH instead of failing.
     */
    private fun findByCode(code: String): AmountUnit =
        AmountUnit.entries.find { it.code == code } ?: AmountUnit.CASH
}
