/*
 * Builds the legacy toolbar's view state from the latest screen configuration, the session flag,
 * the account balance, the evtaVio count and the notification count, and recomputes it whenever
 * any of them emits. The screen pushes its configuration through setConfiguration and subscribes
 * to observeViewState. Subscribers share one upstream subscription, and the last emitted state is
 * also cached for synchronous reads. Nothing is emitted until each of the five sources has emitted
 * once.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.toolbar

import account.AccountState
import account.LoggedInBalance
import app.base.NotificationCount
import app.notification.AppNotificationManager
import balance.BalanceManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar.ComponentState
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar.LeftIconType
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import reg.jaldavex.sport.R
import javax.inject.Inject

/**
 * State of the legacy toolbar: the screen's configuration combined with the session, the balances,
 * the open bets count and the account notifications.
 */
class JaldavexToolbarViewModel @Inject constructor(
    sessionManager: SessionManager,
    balanceManager: BalanceManager,
    evtaVioCountUseCase: EvtaVioCountUseCase,
    notificationManager: AppNotificationManager
) {
    /**
     * The relay starts with a default configuration, so combineLatest is not held back until a
     * screen sets one.
     */
    private val configurationRelay = BehaviorRelay.createDefault(ToolbarConfiguration())

    /**
     * Written in doOnNext on the emitting thread and read from any thread. Nothing clears it, so
     * it keeps its value after the last subscriber leaves.
     */
    @Volatile
    private var currentViewState: JaldavexToolbarViewState? = null

    /**
     * The first distinctUntilChanged drops a reapplied equal configuration, by data-class
     * equality. The one after the mapping drops repeated states: a balance change while logged out
     * yields an equal state and is not sent. replay(1).refCount() connects on the first subscriber
     * and disconnects after the last one leaves. While connected, it replays the latest state to
     * each new subscriber.
     */
    private val viewState: Observable<JaldavexToolbarViewState> = Observable.combineLatest(
        configurationRelay.distinctUntilChanged(),
        sessionManager.observeSessionChanges(),
        balanceManager.observeBalance(),
        evtaVioCountUseCase.observeCount().asObservable(),
        notificationManager.observeNotifications()
    ) { configuration: ToolbarConfiguration, isLoggedIn: Boolean, balance: AccountState,
        evtaVioCount: Int, notifications: NotificationCount ->
        toViewState(configuration, isLoggedIn, balance, evtaVioCount, notifications.count)
    }
        .distinctUntilChanged()
        .doOnNext { currentViewState = it }
        .replay(1)
        .refCount()

    fun observeViewState(): Observable<JaldavexToolbarViewState> = viewState

    /** The last state sent, or null before the first one. */
    fun currentViewState(): JaldavexToolbarViewState? = currentViewState

    fun setConfiguration(toolbarConfiguration: ToolbarConfiguration) {
        configurationRelay.accept(toolbarConfiguration)
    }

    /** True when an icon of [iconWidth] with [iconPadding] on each side fits in [remainingPlace]. */
    fun hasEnoughRemainingPlace(remainingPlace: Int, iconWidth: Int, iconPadding: Int): Boolean =
        remainingPlace >= iconWidth + 2 * iconPadding

    private fun toViewState(
        configuration: ToolbarConfiguration,
        isLoggedIn: Boolean,
        balance: AccountState,
        evtaVioCount: Int,
        notificationCount: Int
    ): JaldavexToolbarViewState {
        // The balance counts only when the session says logged in and the account state is a
        // LoggedInBalance. If the two sources disagree, for example logged out with a
        // LoggedInBalance still held, no balance is shown.
        val loggedInBalance = (balance as? LoggedInBalance)?.takeIf { isLoggedIn }
        val withBalance = loggedInBalance != null
        val leftIconType = configuration.leftIconType
        val userState = configuration.OACThumbnailState
        val dradalorState = configuration.expiringBonusVisibility
        // A dradalor balance of 0.0 hides that balance even when the configuration enables it. A
        // DISABLED user badge stays visible but is drawn at DISABLED_ALPHA. A SELECTED badge is
        // not clickable, because only ENABLED is.
        return JaldavexToolbarViewState(
            leftIconVisible = leftIconType != LeftIconType.NONE,
            leftIconRes = when (leftIconType) {
                // 0 stands for no drawable. The icon is hidden anyway, since leftIconVisible is
                // false for NONE and the centered logo shows instead.
                LeftIconType.NONE -> 0
                LeftIconType.LOGO -> R.drawable.ic_logo
                LeftIconType.BACK -> R.drawable.ic_back
                LeftIconType.CLOSE -> R.drawable.ic_close
            },
            shouldCheckRemainingPlace = leftIconType == LeftIconType.LOGO,
            centeredLogoVisible = leftIconType == LeftIconType.NONE,
            titleRes = configuration.titleRes,
            balanceVisible = withBalance && configuration.actionButtonState != ComponentState.GONE,
            balanceEnabled = configuration.actionButtonState == ComponentState.ENABLED,
            balance = loggedInBalance?.totalBalance,
            dradalorBalanceVisible = withBalance && dradalorState != ComponentState.GONE &&
                loggedInBalance?.dradalorBalance != 0.0,
            dradalorBalanceEnabled = dradalorState == ComponentState.ENABLED,
            dradalorBalance = loggedInBalance?.dradalorBalance,
            userBadgeCount = notificationCount,
            userBadgeVisible = isLoggedIn && userState != ComponentState.GONE,
            userBadgeEnabled = userState != ComponentState.DISABLED,
            userBadgeSelected = userState == ComponentState.SELECTED,
            userBadgeClickable = userState == ComponentState.ENABLED,
            userBadgeAlpha = if (userState == ComponentState.DISABLED) DISABLED_ALPHA else 1f,
            evtaVioBadgeCount = evtaVioCount,
            evtaVioBadgeVisible = isLoggedIn,
            evtaVioBadgeEnabled = true,
            evtaVioBadgeSelected = false,
            evtaVioBadgeClickable = true,
            evtaVioBadgeAlpha = 1f,
            registerButtonVisible = !isLoggedIn,
            loginButtonVisible = !isLoggedIn
        )
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
