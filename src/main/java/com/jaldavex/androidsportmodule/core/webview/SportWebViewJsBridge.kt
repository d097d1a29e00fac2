package com.jaldavex.androidsportmodule.core.webview

import app.core.user.bonus.BonusManager
import balance.BalanceManager
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusWebViewJsInterface
import com.jaldavex.androidsportmodule.features.deposit.DepositWebViewJsInterface
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.androidusermodule.webview.UserWebViewJsInterface
import com.jaldavex.sdk.webview.BaseWebViewJsInterface
import com.jaldavex.user.SessionManager
import common.core.user.status.UserStatusManager
import error.logging.ErrorReporter

/**
 * What the pages of the legacy web screens call ("Android" in their scripts): the account
 * status, user, deposit and withdrawal calls; each sends its effect to the screen on [viewEffect].
 * One per screen, so a page's deposit success is handled once per screen.
 */
internal class SportWebViewJsBridge(
    override val exceptionLogger: ErrorReporter,
    override val userManager: SessionManager,
    override val analyticsManager: AnalyticsManager,
    override val userStatusManager: UserStatusManager,
    override val balanceManager: BalanceManager,
    override val bonusManager: BonusManager,
) : SportWebViewJsInterface, AccountStatusWebViewJsInterface, UserWebViewJsInterface, DepositWebViewJsInterface {

    override val viewEffect: Relay<BaseWebViewJsInterface.ViewEffect> = PublishRelay.create()

    override var hasAlreadyHandledDepositSuccess: Boolean = false
}
