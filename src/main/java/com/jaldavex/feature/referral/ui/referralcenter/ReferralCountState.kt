/*
 * Holds a referral count label with its current and maximum values.
 */
package com.jaldavex.feature.referral.ui.referralcenter

data class ReferralCountState(
    val text: String,
    val currentCount: Int,
    val maxCount: Int,
)
