/*
 * Dagger factory for ReferralEligibility: it stores Providers for the regulation config, the
 * relays and the session manager. get resolves all three at that moment and passes them to
 * createEligibility.
 */
package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays

class ReferralEligibilityProvider(
        private val referralRegulationBehavior: javax.inject.Provider<AppRegulationConfig>,
        private val meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
        private val referralRepository: javax.inject.Provider<SessionManager>
) : dagger.internal.Factory<ReferralEligibility> {

    /**
     * Every get resolves each Provider again and builds a new ReferralEligibility, so no state
     * carries over between calls here.
     */
    override fun get(): ReferralEligibility = createEligibility(
            referralRegulationBehavior.get(),
            meldaLioManager.get(),
            referralRepository.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method on the class for Java callers, instead of
        // only through Companion.
        @JvmStatic
        fun create(
                referralRegulationBehavior: javax.inject.Provider<AppRegulationConfig>,
                meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
                referralRepository: javax.inject.Provider<SessionManager>
        ) = ReferralEligibilityProvider(referralRegulationBehavior, meldaLioManager, referralRepository)

        // createEligibility takes dependencies that are already resolved, so it can build an
        // instance directly without any Providers.
        fun createEligibility(
                referralRegulationBehavior: AppRegulationConfig,
                meldaLioManager: MeldaLioRelays,
                referralRepository: SessionManager
        ) = ReferralEligibility(referralRegulationBehavior, meldaLioManager, referralRepository)
    }
}
