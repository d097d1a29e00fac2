/*
 * Dagger factory for ReferralStatusStream: it holds Providers for the session manager, the relays
 * and the regulation config. get resolves all three and passes them to createStream, so each call
 * yields a new stream object.
 */
package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays

class ReferralStatusStreamProvider(
        private val referralRepository: javax.inject.Provider<SessionManager>,
        private val meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
        private val referralRegulationBehavior: javax.inject.Provider<AppRegulationConfig>
) : dagger.internal.Factory<ReferralStatusStream> {

    /**
     * Arguments follow ReferralStatusStream's constructor order: repository, then relays, then
     * regulation config. ReferralEligibility takes the config first.
     */
    override fun get(): ReferralStatusStream = createStream(
        referralRepository.get(),
            meldaLioManager.get(),
            referralRegulationBehavior.get()
    )

    companion object {
        // @JvmStatic lets Java code call create directly on the class. create only stores the
        // Providers and resolves none of them.
        @JvmStatic
        fun create(
                referralRepository: javax.inject.Provider<SessionManager>,
                meldaLioManager: javax.inject.Provider<MeldaLioRelays>,
                referralRegulationBehavior: javax.inject.Provider<AppRegulationConfig>,
        ) = ReferralStatusStreamProvider(
                referralRepository, meldaLioManager, referralRegulationBehavior)

        // createStream builds the stream from dependencies that are already resolved, bypassing
        // the Providers entirely.
        fun createStream(
                referralRepository: SessionManager,
                meldaLioManager: MeldaLioRelays,
                referralRegulationBehavior: AppRegulationConfig
        ) = ReferralStatusStream(referralRepository, meldaLioManager, referralRegulationBehavior)
    }
}
