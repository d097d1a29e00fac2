/*
 * Converts the domain AutoAcceptReOffer choice into a BetSettingsRequestDto by sending the
 * matching API enum's value for each of the three constants.
 */
package mapping

import betsettings.ApiAutoAcceptReOffer
import betting.settings.AutoAcceptReOffer
import com.jaldavex.user.api.BetSettingsRequestDto

class BetSettingsRequestMapper() {

    fun map(autoAcceptReOffer: AutoAcceptReOffer) = BetSettingsRequestDto(
        autoAcceptReOffer = when (autoAcceptReOffer) {
            AutoAcceptReOffer.ACCEPTED -> ApiAutoAcceptReOffer.ACCEPTED.value
            AutoAcceptReOffer.REFUSED -> ApiAutoAcceptReOffer.REFUSED.value
            AutoAcceptReOffer.VOID -> ApiAutoAcceptReOffer.VOID.value
        }
    )
}
