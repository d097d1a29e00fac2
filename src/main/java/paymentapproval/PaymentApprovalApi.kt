/*
 * Wraps the Retrofit-built PaymentApprovalApiService and passes each call straight through, so
 * callers depend on this class instead of the generated interface.
 */
package paymentapproval

import com.jaldavex.feature.evretix.data.model.EvreTixDto
import com.jaldavex.feature.evretix.data.model.PaymentApprovalRequestDto
import io.reactivex.Completable
import retrofit2.Retrofit

class PaymentApprovalApi(retrofit: Retrofit) {
    /**
     * The service is created once, when this class is constructed, and every call reuses it.
     */
    private val api: PaymentApprovalApiService = retrofit.create(PaymentApprovalApiService::class.java)

    /**
     * Suspends until the GET completes; HTTP or parsing failures are thrown to the caller.
     */
    suspend fun fetchBettingIncidents(): List<EvreTixDto> {
        return api.fetchBettingIncidents()
    }

    /**
     * Returns a cold Completable, so no request is sent until something subscribes.
     */
    fun acknowledgePaymentApproval(approvalId: String, paymentApprovalDto: PaymentApprovalRequestDto): Completable {
        return api.acknowledgePaymentApproval(approvalId, paymentApprovalDto)
    }
}
