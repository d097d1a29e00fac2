package com.jaldavex.feature.referral.ui.referral

import com.jaldavex.toolbar.ToolbarBackgroundType

/**
 * One-off events of the referral screen: leave it, share or copy the code, or open the next
 * screen (deposit, QR code, popular bets, documents, referral center).
 */
sealed class ReferralViewEffect {
    data object FinishActivity : ReferralViewEffect()

    data class ShareReferralLink(val link: String) : ReferralViewEffect()

    data object GoToDeposit : ReferralViewEffect()

    data class GoToQrCode(val referralUrl: String, val bonusAmount: Int) : ReferralViewEffect()

    data object GoToPopularBets : ReferralViewEffect()

    data object GoToDocumentsActivationCodeValidationStep : ReferralViewEffect()

    data object GoToReferralCenter : ReferralViewEffect()

    data object GoToDocuments : ReferralViewEffect()

    data class CopyToClipboard(val text: String) : ReferralViewEffect()

    data class SetHeaderBackgroundType(val type: ToolbarBackgroundType) : ReferralViewEffect()
}
