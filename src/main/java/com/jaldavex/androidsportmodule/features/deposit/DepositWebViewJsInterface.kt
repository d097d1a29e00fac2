/*
 * Turns calls made by a payment web page's JavaScript into native reactions, mostly by pushing
 * ViewEffect objects into the inherited viewEffect consumer for the screen to handle. Implementers
 * supply the analytics, session, status, balance and bonus managers plus a mutable success flag.
 * Every deposit success entry point, whatever its signature, ends in handleDepositSuccess, and
 * both deposit error entry points end in handleDepositError. Withdrawal and toolbar callbacks
 * build their effects directly. The page side can only reach the methods marked with
 * JavascriptInterface.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import mapping.UserMapper
import com.jaldavex.user.SessionManager as UserManager
import balance.BalanceManager
import app.core.user.bonus.BonusManager
import common.core.user.status.UserStatusManager
import analytics7.Event
import app.extensions.javascriptUrl
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarConfiguration
import com.jaldavex.androidsportmodule.features.webview.InAppNavStrategy
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.sdk.webview.BaseWebViewJsInterface
import timber.log.Timber
import app.payment.PaymentMethod
import app.payment.PaymentStatus as DepositStatus
import com.jaldavex.sdk.webview.BaseWebViewJsInterface.ErrorEffect
import com.jaldavex.sdk.webview.BaseWebViewJsInterface.ReloadEffect
import com.jaldavex.sdk.webview.BaseWebViewJsInterface.ViewEffect
import io.reactivex.Completable

@Keep
internal interface DepositWebViewJsInterface : BaseWebViewJsInterface {

    val analyticsManager: AnalyticsManager
    val userManager: UserManager
    val userStatusManager: UserStatusManager
    val balanceManager: BalanceManager
    val bonusManager: BonusManager

    /**
     * Gates handleDepositSuccess so that only the first success call does any work. It is set to
     * true before parsing or dispatching, so any later success call from any entry point is
     * ignored until the implementer resets it.
     */
    var hasAlreadyHandledDepositSuccess: Boolean

    @JavascriptInterface
    fun paymentCancelRedirectInApp() {
        viewEffect.accept(ErrorEffect)
    }

    @JavascriptInterface
    fun paymentCloseApplication() {
        viewEffect.accept(ReloadEffect)
    }

    @JavascriptInterface
    fun paymentSetCloseNavigationIcon(withoutBonus: Boolean) {
        // Active bonuses always force the back icon. For example, bonuses [b1] with withoutBonus
        // true gives BACK, while no bonuses with withoutBonus true gives CLOSE.
        val showCloseNavigationIcon = if (bonusManager.bonuses.isNotEmpty()) false else withoutBonus

        // While the deposit page decides the navigation icon, the toolbar's action button,
        // thumbnail and expiring-bonus parts are all disabled.
        val toolbarConfiguration = ToolbarConfiguration(
            leftIconType = if (showCloseNavigationIcon) JaldavexToolbar.LeftIconType.CLOSE else JaldavexToolbar.LeftIconType.BACK,
            actionButtonState = JaldavexToolbar.ComponentState.DISABLED,
            OACThumbnailState = JaldavexToolbar.ComponentState.DISABLED,
            expiringBonusVisibility = JaldavexToolbar.ComponentState.DISABLED
        )

        viewEffect.accept(
            UpdateToolbarNavigationIcon(
                shouldDisplayCloseNavIcon = showCloseNavigationIcon,
                toolbarConfiguration = toolbarConfiguration
            )
        )
    }

    @JavascriptInterface
    fun paymentDepositSuccess(
        amount: String,
        isFirstDeposit: String,
        method: String,
        status: String,
        concreteMissionId: String?,
        messageTemplate: String?
    ) {
        handleDepositSuccess(amount, isFirstDeposit, method, status, concreteMissionId, messageTemplate)
    }

    @JavascriptInterface
    fun paymentRedirectInApp(
        url: String,
        reason: String,
        returnUrl: String,
        navigationStrategy: String
    ) {

        // Matching ignores case, so "none" or "NONE" both match, and any unknown or empty value
        // falls back to NONE instead of throwing.
        val inAppNavStrategy = InAppNavStrategy.values().firstOrNull {
            it.name.equals(navigationStrategy, ignoreCase = true)
        } ?: InAppNavStrategy.NONE

        // Unlike the close-icon case, the redirected page always gets a back icon with the other
        // toolbar parts enabled.
        val toolbarConfiguration = ToolbarConfiguration(
            leftIconType = JaldavexToolbar.LeftIconType.BACK,
            actionButtonState = JaldavexToolbar.ComponentState.ENABLED,
            OACThumbnailState = JaldavexToolbar.ComponentState.ENABLED,
            expiringBonusVisibility = JaldavexToolbar.ComponentState.ENABLED
        )

        // Escaped so the reason cannot break out of the single-quoted JS string
        val escapedReason = reason.replace("\\", "\\\\").replace("'", "\\'")

        viewEffect.accept(
            SportWebViewJsInterface.LoadExternalUrlInApp(
                url = url,
                inAppNavStrategy = inAppNavStrategy,
                toolbarConfiguration = toolbarConfiguration,
                loadExternalUrlInAppAcknowledgedJsFunction = "window.paymentRedirectInAppAcknowledged('${escapedReason}');".javascriptUrl
            )
        )
    }

    @JavascriptInterface
    fun depositSuccess(amount: String, isFirstDeposit: String, movementId: String) {
        // The movement id and any flag tag are not forwarded, so these overloads use the generic
        // method and success status defaults.
        handleDepositSuccess(amount, isFirstDeposit)
    }

    @JavascriptInterface
    fun depositSuccess(amount: String, isFirstDeposit: String, movementId: String, flagTag: String) {
        handleDepositSuccess(amount, isFirstDeposit)
    }

    @JavascriptInterface
    fun depositSuccess(
        amount: String,
        isFirstDeposit: String,
        movementId: String,
        flagTag: String,
        method: String,
        status: String
    ) {
        handleDepositSuccess(amount, isFirstDeposit, method, status)
    }

    @JavascriptInterface
    fun depositError(message: String) {
        handleDepositError(message)
    }

    @JavascriptInterface
    fun withdrawalSuccess(amount: String, isValidated: String, isMerged: String) {
        val amountDouble: Double

        try {
            // A non-numeric amount such as "12,5" throws here and returns early, so no screen
            // tracking, analytics or success effect happens.
            amountDouble = amount.toDouble()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            return
        }

        analyticsManager.trackScreen("MyAccount/Withdrawal/Confirmation")

        // Withdrawal analytics run only when an authenticated session with a user exists. The
        // success effect below is emitted either way.
        userManager.getAuthenticatedSession()?.user
            ?.let {
                analyticsManager.trackWithdrawal(
                    UserMapper().toSummary(it),
                    amountDouble,
                    it.currency.orEmpty()
                )
            }
        viewEffect.accept(ShowWithdrawalSuccess(amountDouble))
    }


    @JavascriptInterface
    fun withdrawalError(message: String) {
        viewEffect.accept(ShowWithdrawalError(message))
    }

    @JavascriptInterface
    fun ssodepositsuccess(amount: String, isFirstDeposit: String) {
        handleDepositSuccess(amount, isFirstDeposit)
    }

    @JavascriptInterface
    fun ssodepositerror(message: String) {
        handleDepositError(message)
    }

    /**
     * Defaults make the short overloads behave as a successful generic-method deposit without
     * mission or message data.
     */
    private fun handleDepositSuccess(
        amount: String,
        isFirstDeposit: String,
        method: String = PaymentMethod.GENERIC.value,
        status: String = DepositStatus.SUCCESS.value,
        concreteMissionId: String? = null,
        messageTemplate: String? = null
    ) {
        when {
            !hasAlreadyHandledDepositSuccess -> {
                hasAlreadyHandledDepositSuccess = true

                val paymentMethod = PaymentMethod.fromValue(method, true)
                val depositStatus = DepositStatus.fromValue(status, true)

                // A pending deposit through Multibanco or bank transfer only reloads the page. It
                // skips tracking and balance and status refreshes.
                val isPendingDeposit: Boolean = DepositStatus.PENDING == depositStatus
                val isDelayedPayment: Boolean = (PaymentMethod.MULTIBANCO == paymentMethod) ||
                    (PaymentMethod.BANKTRANSFER == paymentMethod)

                when {
                    isPendingDeposit && isDelayedPayment ->
                        viewEffect.accept(ReloadEffect)
                    else -> {
                        val amountDouble: Double
                        val isFirstTimeDeposit: Boolean

                        try {
                            amountDouble = amount.toDouble()
                            isFirstTimeDeposit = isFirstDeposit.toBoolean()
                        } catch (e: NumberFormatException) {
                            Timber.e(e)
                            return
                        }
                        // The tracking effect carries the raw amount string, not the parsed
                        // double, and it is emitted before the status refresh starts.
                        viewEffect.accept(
                            TrackDepositSuccess(
                                amount,
                                isFirstTimeDeposit,
                                concreteMissionId,
                                messageTemplate
                            )
                        )
                        balanceManager.subscribeRefresh(true)
                        // Without a scheduler, fromAction runs refresh synchronously on subscribe.
                        // The success lambda therefore runs after refresh returns, and the error
                        // lambda runs if it throws.
                        Completable.fromAction { userStatusManager.refresh() }
                            .subscribe(
                                {

                                    // SUCCESS shows the parsed amount, while PENDING for a
                                    // non-delayed method shows the raw string with the resolved
                                    // method. Any other status emits nothing beyond the tracking
                                    // effect.
                                    when (depositStatus) {
                                        DepositStatus.SUCCESS -> {
                                            viewEffect.accept(
                                                ShowDepositSuccess(
                                                    amount = amountDouble
                                                )
                                            )
                                        }

                                        DepositStatus.PENDING -> {
                                            viewEffect.accept(
                                                ShowDepositPending(
                                                    amount = amount,
                                                    method = paymentMethod
                                                )
                                            )
                                        }

                                        else -> Unit
                                    }
                                },
                                { exception ->
                                    balanceManager.stopPolling()
                                    // On a failed status refresh, the balance polling started
                                    // above is stopped and the exception is reported, with no
                                    // effect shown to the user.
                                    exceptionLogger.report(exception)
                                }
                            )
                    }
                }
            }
            else -> Unit
        }
    }

    private fun handleDepositError(message: String) {
        // The analytics event carries no attributes, so the error message reaches only the view
        // effect.
        analyticsManager.trackEvent(Event("depositError", emptyMap()))
        viewEffect.accept(ShowDepositError(message))
    }

    /**
     * Holds the amount already parsed to a double, unlike the pending and tracking effects, which
     * keep the page's original string.
     */
    data class ShowDepositSuccess(
        val amount: Double
    ) : ViewEffect()

    /**
     * The method is nullable, so the handler must cope with a payment method that could not be
     * resolved.
     */
    data class ShowDepositPending(
        val amount: String,
        val method: PaymentMethod?
    ) : ViewEffect()

    /**
     * Mission id and message template are passed through as given by paymentDepositSuccess and
     * stay null for every other entry point.
     */
    data class TrackDepositSuccess(
        val amount: String,
        val isFirstDeposit: Boolean,
        val concreteMissionId: String? = null,
        val messageTemplate: String? = null
    ) : ViewEffect()

    data class ShowDepositError(
        val message: String
    ) : ViewEffect()

    data class ShowWithdrawalSuccess(
        val amount: Double
    ) : ViewEffect()

    data class ShowWithdrawalError(
        val message: String
    ) : ViewEffect()

    /**
     * Carries both the chosen icon flag and the full toolbar configuration derived from it.
     */
    data class UpdateToolbarNavigationIcon(
        val shouldDisplayCloseNavIcon: Boolean,
        val toolbarConfiguration: ToolbarConfiguration
    ) : ViewEffect()

    companion object
}
