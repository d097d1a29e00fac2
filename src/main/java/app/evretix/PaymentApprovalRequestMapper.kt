/*
 * Turns a PaymentApproval into its request DTO, carrying over only the accept value.
 */
package app.evretix

import com.jaldavex.feature.evretix.data.model.PaymentApprovalRequestDto
import payment.approval.PaymentApproval

class PaymentApprovalRequestMapper {
    fun toDto(
        paymentApproval: PaymentApproval,
    ): PaymentApprovalRequestDto = PaymentApprovalRequestDto(paymentApproval.accept)
}
