/*
 * An accept flag keyed by approvalId, the same identifier type that Incident carries.
 */
package payment.approval

data class PaymentApproval(
    val approvalId: String,
    val accept: Boolean,
)
