package com.jaldavex.androidsportmodule.features.withdraw

import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.UrlResponse
import io.reactivex.Single
import javax.inject.Inject

/** The withdrawal page: its address comes from the payment session (the payment API), as the app's withdrawal screen takes it. */
class WithdrawViewModel @Inject constructor(
    private val paymentSession: app.session.SessionManager,
) : AbstractSportWebViewModel() {

    override fun getUrlResponse(): Single<UrlResponse> =
        paymentSession.getErrorStream().map { UrlResponse(it.value, isLegacy = false) }
}
