/*
 * Immutable screen state. Every field has a default, so it can be built with no arguments.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import com.jaldavex.compose.extensions.AnnotatedStringState

data class ReferralQrCodeViewState(
    val qrCodeUrl: String = "",
    val qrHint: String = "",
    val rewardText: AnnotatedStringState = AnnotatedStringState()
)
