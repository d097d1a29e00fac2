/*
 * One-shot events from the QR code screen. Finish is the only one.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

sealed class ReferralQrCodeEffect {
    data object Finish : ReferralQrCodeEffect()
}
