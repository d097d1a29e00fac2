package com.jaldavex.androidsportmodule.core.ui.widget.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Everything the legacy toolbar draws; balances are null when there is none to show. */
data class JaldavexToolbarViewState(
    val leftIconVisible: Boolean,
    @DrawableRes val leftIconRes: Int,
    val shouldCheckRemainingPlace: Boolean,
    val centeredLogoVisible: Boolean,
    @StringRes val titleRes: Int?,
    val balanceVisible: Boolean,
    val balanceEnabled: Boolean,
    val balance: Double?,
    val dradalorBalanceVisible: Boolean,
    val dradalorBalanceEnabled: Boolean,
    val dradalorBalance: Double?,
    val userBadgeCount: Int,
    val userBadgeVisible: Boolean,
    val userBadgeEnabled: Boolean,
    val userBadgeSelected: Boolean,
    val userBadgeClickable: Boolean,
    val userBadgeAlpha: Float,
    val evtaVioBadgeCount: Int,
    val evtaVioBadgeVisible: Boolean,
    val evtaVioBadgeEnabled: Boolean,
    val evtaVioBadgeSelected: Boolean,
    val evtaVioBadgeClickable: Boolean,
    val evtaVioBadgeAlpha: Float,
    val registerButtonVisible: Boolean,
    val loginButtonVisible: Boolean
)
