package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays

class ReferralStatusStreamProvider(
        private val referralRepository: vq0.a_2<SessionManager>,
        private val meldaLioManager: vq0.a_2<MeldaLioRelays>,
        private val referralRegulationBehavior: vq0.a_2<AppRegulationConfig>
) : mo0.c_2<ReferralStatusStream> {

    /**
     * The wrappers are read on every get(), so each call returns a new stream.
     */
    override fun get(): ReferralStatusStream = createStream(
        referralRepository.get(),
            meldaLioManager.get(),
            referralRegulationBehavior.get()
    )

    companion object {
        // Parameter order is session manager, feature flip, regulation, unlike
        // ReferralEligibilityProvider; positional callers must match this order.
        @JvmStatic
        fun create(
                referralRepository: vq0.a_2<SessionManager>,
                meldaLioManager: vq0.a_2<MeldaLioRelays>,
                referralRegulationBehavior: vq0.a_2<AppRegulationConfig>,
        ) = ReferralStatusStreamProvider(
                referralRepository, meldaLioManager, referralRegulationBehavior)

        // Builds from instances already fetched, in the same order as the constructor.
        fun createStream(
                referralRepository: SessionManager,
                meldaLioManager: MeldaLioRelays,
                referralRegulationBehavior: AppRegulationConfig
        ) = ReferralStatusStream(referralRepository, meldaLioManager, referralRegulationBehavior)
    }
}
