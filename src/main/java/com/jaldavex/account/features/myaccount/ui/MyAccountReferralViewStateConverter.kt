/*
 * Turns referral availability into the visibility and badge of the refer-a-friend menu item.
 */
package com.jaldavex.account.features.myaccount.ui

class MyAccountReferralViewStateConverter {
    /**
     * Returns a copy in which every other field of the state and of the item keeps its value, for
     * example enabled with "5" gives a visible item badged "5".
     */
    fun applyReferral(currentState: MyAccountViewState, isReferralEnabled: Boolean, referralText: String): MyAccountViewState {
        return currentState.copy(
            referFriendItemViewState = currentState.referFriendItemViewState.copy(
                isVisible = isReferralEnabled,
                badgeViewState = if (isReferralEnabled) {
                    MyAccountBadgeViewState(visible = true, text = referralText)
                } else {
                    // When disabled, the badge falls back to its default constructor values.
                    MyAccountBadgeViewState()
                },
            )
        )
    }
}
