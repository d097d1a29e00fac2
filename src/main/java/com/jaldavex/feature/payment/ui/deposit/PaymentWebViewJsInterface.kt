/*
 * Serves as the JavaScript bridge for a payment web page. Each @JavascriptInterface method takes
 * string arguments from page script, turns them into enums, numbers or URIs, and passes a view
 * effect to sendWebViewJsViewEffect, which lets the host screen navigate, change its toolbar, show
 * result screens or close. Deposit and withdrawal reports go through private handlers that parse
 * the amount first and return early on bad input. Google Pay calls and the page-ready notice reach
 * the host only when activity is a DepositActivity.
 */
package com.jaldavex.feature.payment.ui.deposit

import analytics7.AnalyticsTracker
import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import balance.BalanceManager
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.user.SessionManager
import com.jaldavex.webview.bridge.BaseWebViewJsInterface
import com.jaldavex.webview.bridge.BridgeAction
import app.errorhandling.reportError
import app.extensions.isTrue
import app.extensions.javascriptUrl
import app.format.CurrencyManager
import helpcenter.HelpCenterTopic
import mapping.UserMapper
import navigation.NavigationStrategy
import app.payment.PaymentMethod
import app.payment.PaymentProvider
import app.payment.PaymentStatus
import app.payment.WithdrawalMethod
import payment.parseWithdrawalMethod
import timber.log.Timber

@Keep
interface PaymentWebViewJsInterface : BaseWebViewJsInterface {

    /**
     * Every cast of this property to DepositActivity is a safe cast, so a null or non-deposit
     * activity makes those calls do nothing.
     */
    var activity: Activity?

    val userManager: SessionManager

    val userMapper: UserMapper

    val balanceManager: BalanceManager

    val currencyManager: CurrencyManager

    val analyticsManager: AnalyticsTracker

    @JavascriptInterface
    fun paymentRedirectInApp(
        url: String,
        reason: String,
        returnUrl: String,
        navigationStrategy: String
    ) {
        // Only a reason equal to the FAQ topic's value short-circuits: the FAQ opens and the URL
        // is never loaded. Other topics and unmatched reasons fall through to the in-app load.
        HelpCenterTopic.values().firstOrNull { it.value == reason }?.also {
            if (it == HelpCenterTopic.FAQ) {
                sendWebViewJsViewEffect(BridgeAction.NavigateToFaqAction.instance)
                return
            }
        }

        // The name is matched ignoring case, so a lowercase spelling of a constant still resolves.
        // An unknown or empty strategy falls back to NONE instead of failing.
        val resolvedNavigationStrategy = NavigationStrategy.values().firstOrNull { it.name.equals(navigationStrategy, true) }
                ?: NavigationStrategy.NONE

        // Escaped so the reason cannot break out of the JS string literal
        val escapedReason = reason.replace("\\", "\\\\").replace("'", "\\'")
        // The page is called back with its own reason once the in-app load is acknowledged. For
        // example, the reason a'b becomes window.paymentRedirectInAppAcknowledged('a\'b');.
        val jsCallback = "window.paymentRedirectInAppAcknowledged('$escapedReason');"
        // The toolbar is fixed to a back icon with every item enabled. The page cannot choose
        // another configuration through this call.
        val defaultToolbarConfig = JaldavexToolbarConfiguration(
            icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
            balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
            userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
            evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED
        )
        sendWebViewJsViewEffect(
            DepositEvent.LoadExternalUrlInApp(
                url = url,
                inAppNavStrategy = resolvedNavigationStrategy,
                toolbarConfiguration = defaultToolbarConfig,
                loadExternalUrlInAppAcknowledgedJsFunction = jsCallback.javascriptUrl
            )
        )
    }

    /**
     * Opens the URL outside the app, with no toolbar or callback.
     */
    @JavascriptInterface
    fun paymentRedirectInMobileBrowser(
        url: String,
    ) = sendWebViewJsViewEffect(
        DepositEvent.RedirectToWebBrowser(url)
    )

    @JavascriptInterface
    fun paymentRedirectAppToApp(url: String, method: String) {
        // Enum valueOf is case-sensitive and throws IllegalArgumentException for any name that is
        // not a PaymentProvider constant, before the when is reached.
        val provider = PaymentProvider.valueOf(method)

        when (provider) {
            PaymentProvider.MBWay -> {
                sendWebViewJsViewEffect(DepositEvent.OpenMBWayUri(Uri.parse(url)))
            }
            else -> {
                // Known but unhandled providers are only reported, and no view effect is sent.
                reportError(IllegalArgumentException("The payment method '$provider' is not supported " +
                        "by JavaScript bridge method 'paymentRedirectAppToApp'"))
            }
        }
    }

    @JavascriptInterface
    fun paymentCancelRedirectInApp() =
        sendWebViewJsViewEffect(BridgeAction.DisableInAppNavigationAction.instance)

    @JavascriptInterface
    fun paymentCloseApplication() =
        sendWebViewJsViewEffect(BridgeAction.FinishActivityAction.instance)

    @JavascriptInterface
    fun paymentSetCloseNavigationIcon(closeNavIconRequested: Boolean) = sendWebViewJsViewEffect(
        DepositEvent.UpdateToolbarNavigationIcon(
            closeNavIconRequested
        )
    )

    @JavascriptInterface
    fun paymentRefreshBalance() {
        // Only the balance manager is involved here; the page gets no callback.
        balanceManager.subscribeRefresh(true)
    }

    @JavascriptInterface
    fun paymentDepositSuccess(
        amount: String,
        isFirstDeposit: String,
        method: String,
        status: String,
        cms: String?,
        velyySessionId: String?
    ) {
        // The six-argument overload relies on the handler's default, so paymentId is null.
        handleDepositSuccess(amount, isFirstDeposit, method, status, cms, velyySessionId)
    }

    @JavascriptInterface
    fun paymentDepositSuccess(
            amount: String,
            isFirstDeposit: String,
            method: String,
            status: String,
            cms: String?,
            velyySessionId: String?,
            paymentId: String?
    ) {
        // This overload lets pages that know the payment id pass it through to tracking.
        handleDepositSuccess(amount, isFirstDeposit, method, status, cms,
                velyySessionId, paymentId)
    }

    private fun handleDepositSuccess(
        amount: String,
        isFirstDeposit: String,
        method: String,
        status: String,
        cms: String?,
        velyySessionId: String?,
        paymentId: String? = null
    ) {
        val methodType = PaymentMethod.fromValue(method, true)
        val statusStr = PaymentStatus.fromValue(status, true)

        // A pending Multibanco or bank transfer closes the screen at once. It skips amount
        // parsing, tracking, stopping the poll and the pending screen.
        if (statusStr == PaymentStatus.PENDING && (methodType == PaymentMethod.MULTIBANCO || methodType == PaymentMethod.BANKTRANSFER)) {
            sendWebViewJsViewEffect(
                BridgeAction.FinishActivityAction.instance
            )
            return
        }

        // A non-numeric amount is logged and stops handling before anything is tracked. For
        // example, "12,50" fails here while "12.50" gives 12.5.
        val amountValue =
            try {
                amount.toDouble()
            } catch (e: NumberFormatException) {
                Timber.e(e)
                return
            }

        // Tracking keeps the raw amount string. isFirstDeposit.toBoolean() is true only for "true"
        // in any case, so "1" counts as false.
        val event =
            DepositEvent.TrackDepositSuccess(
                amount,
                isFirstDeposit.toBoolean(),
                cms,
                velyySessionId,
                paymentId
            )
        sendWebViewJsViewEffect(event)

        // Polling stops for every deposit that got this far, including statuses that lead to no
        // result screen.
        balanceManager.stopPolling()
        // Only SUCCESS and PENDING produce a screen; any other status is tracked but shows
        // nothing. On success, DepositActivity is told the page is ready before the success
        // screen.
        when (statusStr) {
            PaymentStatus.SUCCESS -> {
                (activity as? DepositActivity)?.notifyPageReady()
                sendWebViewJsViewEffect(DepositEvent.ShowDepositSuccess(amountValue))
            }
            PaymentStatus.PENDING -> sendWebViewJsViewEffect(
                DepositEvent.ShowDepositPending(
                    amountValue,
                    methodType
                )
            )
        }
    }

    private fun handleWithdrawalSuccess(
        amount: Double,
        method: WithdrawalMethod
    ) {
        // The screen view is tracked even without a session, but the withdrawal event needs an
        // authenticated user.
        analyticsManager.trackOpenScreenAndSubUniverse("MyAccount/Withdrawal/Confirmation")
        userManager.getAuthenticatedSession()?.user?.also { user ->
            analyticsManager.trackWithdrawal(
                userMapper.toSummary(user),
                amount,
                currencyManager.getCurrencyCode()
            )
        }
        sendWebViewJsViewEffect(DepositEvent.ShowWithdrawalSuccess(amount, method))
    }

    @JavascriptInterface
    fun paymentWithdrawalSuccess(
        amount: String,
        method: String
    ) {
        // The amount is parsed first. A malformed amount is logged and nothing is tracked or
        // shown.
        try {
            handleWithdrawalSuccess(amount.toDouble(), parseWithdrawalMethod(method))
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
    }

    @JavascriptInterface
    fun paymentGooglePayEligibility(isReadyToPayRequestJson: String): Boolean {
        // The request JSON is handed to DepositActivity unchanged, and the nullable result is
        // reduced to a plain Boolean for the page.
        return (activity as? DepositActivity)?.isReadyToPay(isReadyToPayRequestJson)
            .isTrue
    }

    /**
     * Nothing is returned to the page, and the request is dropped when the host is not a
     * DepositActivity.
     */
    @JavascriptInterface
    fun paymentGooglePayLoadPaymentData(paymentDataRequestJson: String) {
        (activity as? DepositActivity)
            ?.requestPayment(paymentDataRequestJson)
    }

    companion object
}
