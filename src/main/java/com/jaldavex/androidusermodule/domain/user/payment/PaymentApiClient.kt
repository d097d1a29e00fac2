/*
 * Wraps two Retrofit clients so deposit and withdrawal URLs come from different backends. Deposit
 * calls go through the core client and are mapped to the domain response. Withdrawal calls use the
 * global client and keep only the URL string.
 */
package com.jaldavex.androidusermodule.domain.user.payment

import com.jaldavex.androidusermodule.domain.user.login.model.WebViewUrlResponse
import com.jaldavex.androidusermodule.domain.user.login.model.toDomain
import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class PaymentApiClient @Inject constructor(
    @Named("globalRetrofit") private val globalRetrofitClient: Retrofit,
    @Named("coreRetrofit") private val coreRetrofitClient: Retrofit
) {
    /**
     * Built lazily, so the global client is only touched once a withdrawal URL is requested.
     */
    private val oldPaymentService: PaymentService by lazy {
        globalRetrofitClient.create(PaymentService::class.java)
    }

    private val paymentService: PaymentService by lazy {
        coreRetrofitClient.create(PaymentService::class.java)
    }

    fun deposit(): Single<WebViewUrlResponse> {
        return paymentService.deposit().map {
            it.toDomain()
        }
    }

    fun withdrawalUrl(): Single<String> {
        return oldPaymentService.withdrawal().map {
            it.url
        }
    }
}
