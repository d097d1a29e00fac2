package referral

import app.referral.Referral

/** The godfather code entered in the register flow, as the registration request sends it (null when none). */
fun toCode(referral: Referral): String? = when (referral) {
    is Referral.Enabled -> referral.code
    is Referral.Disabled -> referral.code
    Referral.Empty, Referral.Unavailable, Referral.Invalid -> null
}
