package api

import com.jaldavex.feature.payment.data.api.dto.AutomaticWithdrawalDto
import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The payment API: the cashier URLs of the deposit and withdrawal web views, and the automatic
 * withdrawals made since a date (an ISO-8601 date-time, as SyncLastPaymentDate formats it).
 */
class PaymentApiClient(
    retrofit: Retrofit,
) {
    private val service: PaymentService = retrofit.create(PaymentService::class.java)

    val paymentUrl: Single<PaymentUrlDto>
        get() = service.getDepositUrl()

    val withdrawalUrl: Single<PaymentUrlDto>
        get() = service.getWithdrawalUrl()

    fun getAutomaticWithdrawal(fromDate: String): Single<AutomaticWithdrawalDto> =
        service.getAutomaticWithdrawal(fromDate)

    internal interface PaymentService {
        @GET("v1/me/payments/deposit-url")
        fun getDepositUrl(): Single<PaymentUrlDto>

        @GET("v1/me/payments/withdrawal-url")
        fun getWithdrawalUrl(): Single<PaymentUrlDto>

        @GET("v1/me/payments/automatic-withdrawal")
        fun getAutomaticWithdrawal(@Query("from_date") fromDate: String): Single<AutomaticWithdrawalDto>
    }
}
