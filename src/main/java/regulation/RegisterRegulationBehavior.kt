package regulation

import app.account.PhoneFormat
import build.constants.AppRegulation
import javax.inject.Inject

/**
 * What the sign-up steps show under each regulation (as RegulationRules does for products): the
 * adult badge and opt-in, the godfather opt-in, the referral campaign and the phone number format.
 */
class RegisterRegulationBehavior @Inject constructor(
    private val appRegulation: AppRegulation,
) {

    /** A regulated market: the gender step shows the adult badge. */
    fun isRegulated(): Boolean = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> true
        AppRegulation.CI, AppRegulation.COM -> false
    }

    /** The opt-in step asks the user to confirm being of age. */
    fun isAdult(): Boolean = isRegulated()

    /** The opt-in step offers the godfather (sponsor) choice where affiliation is open. */
    fun isGodfather(): Boolean = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL, AppRegulation.CI -> true
        AppRegulation.COM -> false
    }

    /** A promo code given at sign-up is checked and kept. */
    fun isReferralCampaignAvailable(): Boolean = isGodfather()

    fun getPhoneFormat(): PhoneFormat = when (appRegulation) {
        AppRegulation.FR -> PhoneFormat.FrancePhoneFormat
        AppRegulation.PT -> PhoneFormat.PortugalPhoneFormat
        AppRegulation.PL -> PhoneFormat.PolandPhoneFormat
        AppRegulation.CI -> PhoneFormat.IvoryCoastFormat
        AppRegulation.COM -> PhoneFormat.GenericPhoneFormat
    }
}
