/*
 * Declares the Retrofit endpoints for the deposit and withdrawal cashier URLs. deposit attaches
 * device and session identifiers as query parameters, whose Kotlin default values are computed on
 * each call that omits them; withdrawal takes no parameters.
 */
package com.jaldavex.androidusermodule.domain.user.payment

import app.common.tracking.session.SessionManager
import app.common.user.device.DeviceIdentifier
import com.jaldavex.androidusermodule.core.model.webview.UrlResponse
import com.jaldavex.data.payment.WebViewUrlResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentService {

    /**
     * The version and show_header values are constant in the path and are sent together with the
     * three identifiers.
     */
    @GET("payment/api/v2/urls/deposit?version=2&show_header=false")
    fun deposit(
        @Query("rox_device_uuid") deviceUuid: String = DeviceIdentifier().getDeviceUuid(),
        @Query("rox_session_uuid") sessionUuid: String = SessionManager.getInstance().getSessionUuid(),
        @Query("rox_session_count") sessionCount: Int = SessionManager.getInstance().getSessionCount()
    ): Single<WebViewUrlResponseDto>

    @GET("payments/cashierUrl?isWithdrawal=true")
    fun withdrawal(): Single<UrlResponse>
}
