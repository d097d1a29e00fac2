/*
 * Models the my-account screen's state as one immutable data class whose defaults describe the
 * screen before any data arrives. The total balance is a Double, while the withdrawable, Dradalor
 * and casino balances are ready-made strings. Each menu row holds its own MyAccountItemViewState,
 * and the promo code, refer-a-friend, cookies and notifications rows are built with isVisible =
 * false. The coin animation resource and the modal state are nullable and default to null.
 */
package com.jaldavex.account.features.myaccount.ui

import androidx.annotation.DrawableRes

/**
 * As a data class it gets structural equality and copy(), so one field is changed with copy(field
 * = value) and every other field keeps its value. A bare MyAccountViewState() has a 0.0 total
 * balance and empty balance strings, hides the Dradalor and casino balances, and leaves the
 * withdrawal button not loading.
 */
data class MyAccountViewState(
    @DrawableRes val coinAnimationRes: Int? = null,

    // TOP BALANCE ITEM
    val totalBalanceWithBonus: Double = 0.0,
    val withdrawable: String = "",

    // DRADALOR
    val isDradalorBalanceVisible: Boolean = false,
    val dradalorBalance: String = "",

    // VIRTUAL MONEY IN CASINO
    val isVirtualMoneyCasinoBalanceVisible: Boolean = false,
    val virtualMoneyCasinoBalance: String = "",
    val isWithdrawalButtonLoading: Boolean = false,

    // CONTENT CENTER
    val contentCenterItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val promoCodeItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),
    val referFriendItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),

    // ACCOUNT
    val personalInformationItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val paymentMethodsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val transactionsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val messagesItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val documentsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val settingsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),

    // SONDAGE
    val activityDashboardItemViewState: MyAccountItemViewState = MyAccountItemViewState(),

    // RESPONSIBLE_GAMING
    val icjeTestItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val limitsItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val exclusionItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val informItemViewState: MyAccountItemViewState = MyAccountItemViewState(),

    // INFORMATION
    val helpItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val tutorialItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val tncItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val privacyPolicyItemViewState: MyAccountItemViewState = MyAccountItemViewState(),
    val cookiesItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),

    // NOTIFICATIONS
    val notificationsItemViewState: MyAccountItemViewState = MyAccountItemViewState(isVisible = false),

    val modalViewState: MyAccountModalViewState? = null,
)
