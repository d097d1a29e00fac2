/*
 * Immutable referral center screen state; by default it has no modal, is not refreshing and has an
 * empty list of string-paired items.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ReferralCenterViewState(
    val modalViewState: ReferralCenterModalViewState? = null,
    val isRefreshing: Boolean = false,
    val items: ImmutableList<Pair<String, ReferralListItemState>> = persistentListOf(),
)
