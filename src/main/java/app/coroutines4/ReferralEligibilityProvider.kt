package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays

class ReferralEligibilityProvider(
        private val referralRegulationBehavior: vq0.a_2<AppRegulationConfig>,
        private val meldaLioManager: vq0.a_2<MeldaLioRelays>,
        private val referralRepository: vq0.a_2<SessionManager>
) : mo0.c_2<ReferralEligibility> {

    /**
     * The wrappers are read in constructor order on every get(), so each call returns a new
     * eligibility over whatever instances they hand back.
     */
    override fun get(): ReferralEligibility = createEligibility(
            referralRegulationBehavior.get(),
            meldaLioManager.get(),
            referralRepository.get()
    )

    companion object {
        // create keeps the wrappers unread; nothing is fetched until get() is called.
        @JvmStatic
        fun create(
                referralRegulationBehavior: vq0.a_2<AppRegulationConfig>,
                meldaLioManager: vq0.a_2<MeldaLioRelays>,
                referralRepository: vq0.a_2<SessionManager>
        ) = ReferralEligibilityProvider(referralRegulationBehavior, meldaLioManager, referralRepository)

        // Builds directly from instances already fetched, skipping the wrappers.
        fun createEligibility(
                referralRegulationBehavior: AppRegulationConfig,
                meldaLioManager: MeldaLioRelays,
                referralRepository: SessionManager
        ) = ReferralEligibility(referralRegulationBehavior, meldaLioManager, referralRepository)
    }
}
