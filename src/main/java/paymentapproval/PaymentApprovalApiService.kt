package paymentapproval

import com.jaldavex.feature.evretix.data.model.EvreTixDto
import com.jaldavex.feature.evretix.data.model.PaymentApprovalRequestDto
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The paths have no leading slash, so they are added after the Retrofit base URL's path. The id is
 * URL-encoded into its path segment.
 */
interface PaymentApprovalApiService {

    /**
     * Acknowledge payment approval linked to the [id]
     */
    @POST("v1/me/bet-payment-approvals/{id}/acknowledge")
    fun acknowledgePaymentApproval(
        @Path("id") id: String,
        @Body paymentApprovalDto: PaymentApprovalRequestDto,
    ): Completable

    /**
     * fetch Betting incidents
     *
     * @return the list of [EvreTixDto]
     */
    @GET("v1/me/bet-payment-approvals")
    suspend fun fetchBettingIncidents(): List<EvreTixDto>
}
