/*
 * Maps a stored referral code to a Referral state and back, keeping the code string unchanged.
 */
package app.register.mapper

import app.referral.Referral
import com.jaldavex.feature.register.data.local.dto.RegisterReferralCodeDto
import javax.inject.Inject

class RegisterReferralCodeMapper @Inject constructor() {
    /**
     * The isLimitReached flag alone picks the state: true gives Enabled and false gives Disabled.
     */
    fun toRegisterReferralCode(dto: RegisterReferralCodeDto): Referral = if (dto.isLimitReached) {
        Referral.Enabled(code = dto.code)
    } else {
        Referral.Disabled(code = dto.code)
    }

    /**
     * Only Enabled and Disabled can be stored; Empty, Unavailable and Invalid return null, so
     * after a save and load the referral comes back as null.
     */
    fun toRegisterReferralCodeDto(model: Referral): RegisterReferralCodeDto? = when (model) {
        is Referral.Enabled -> RegisterReferralCodeDto(
            code = model.code,
            isLimitReached = true
        )

        is Referral.Disabled -> RegisterReferralCodeDto(
            code = model.code,
            isLimitReached = false
        )

        is Referral.Empty, Referral.Unavailable, Referral.Invalid -> null
    }
}
