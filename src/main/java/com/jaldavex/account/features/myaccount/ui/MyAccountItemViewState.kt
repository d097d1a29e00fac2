/*
 * MenuItem hides a row when isVisible is false, dims it by alpha and shows its badge from
 * badgeViewState. Callers use isClickable to enable clicks.
 */
package com.jaldavex.account.features.myaccount.ui

data class MyAccountItemViewState(
    val alpha: Float = 1f,
    val badgeViewState: MyAccountBadgeViewState = MyAccountBadgeViewState(),
    val isVisible: Boolean = true,
    val isClickable: Boolean = true,
)
