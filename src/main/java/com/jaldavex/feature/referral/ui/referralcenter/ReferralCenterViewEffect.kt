/*
 * The only one-time effect, which the activity handles by finishing.
 */
package com.jaldavex.feature.referral.ui.referralcenter

sealed class ReferralCenterViewEffect {
    data object Finish : ReferralCenterViewEffect()
}
