package app.evretix

import dagger.internal.Factory

/**
 * Builds the PaymentApprovalRequestMapper that the betting-incident repository turns approvals into requests with.
 */
class EvreTixCategoryProvider : Factory<PaymentApprovalRequestMapper> {
    override fun get(): PaymentApprovalRequestMapper = PaymentApprovalRequestMapper()

    companion object {
        @JvmStatic
        fun create(): EvreTixCategoryProvider = EvreTixCategoryProvider()
    }
}
