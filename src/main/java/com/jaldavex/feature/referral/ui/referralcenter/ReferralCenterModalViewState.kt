/*
 * Modal content: title and button as string resources, message as text.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.annotation.StringRes

data class ReferralCenterModalViewState(
    @StringRes val titleRes: Int,
    val message: String,
    @StringRes val ctaRes: Int,
)
