/*
 * Lists the events of the deposit flow as one sealed set, so a `when` over DepositEvent can cover
 * every case. Each event is also a BridgeAction, so every case can be handled wherever bridge
 * actions are accepted.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.net.Uri
import navigation.NavigationStrategy
import app.payment.PaymentMethod
import app.payment.WithdrawalMethod
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.webview.bridge.BridgeAction

sealed interface DepositEvent : BridgeAction {
    /**
     * The amount here is a String, unlike the Double amounts of the show events, and the three
     * nullable fields may be absent.
     */
    data class TrackDepositSuccess(
        val amount: String,
        val isFirstDeposit: Boolean,
        val concreteMissionId: String?,
        val messageTemplate: String?,
        val transactionId: String?,
    ) :
        DepositEvent

    data class ShowDepositSuccess(
        val amount: Double,
    ) :
        DepositEvent

    data class ShowWithdrawalSuccess(
        val amount: Double,
        val method: WithdrawalMethod,
    ) :
        DepositEvent

    data class ShowDepositPending(
        val amount: Double,
        val method: PaymentMethod,
    ) : DepositEvent

    data class UpdateToolbarNavigationIcon(
        val isCloseNavIconRequested: Boolean
    ) : DepositEvent


    /**
     * Bundles the URL with its navigation strategy, its toolbar configuration and a JavaScript
     * function name held as a string.
     */
    data class LoadExternalUrlInApp(
        val url: String,
        val inAppNavStrategy: NavigationStrategy,
        val toolbarConfiguration: JaldavexToolbarConfiguration,
        val loadExternalUrlInAppAcknowledgedJsFunction: String,
    ) : DepositEvent

    data class RedirectToWebBrowser(val url: String) :
        DepositEvent

    /**
     * Carries an already parsed Uri rather than a raw string, unlike the two URL events.
     */
    data class OpenMBWayUri(val uri: Uri) : DepositEvent
}
