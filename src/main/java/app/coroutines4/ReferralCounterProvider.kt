package app.coroutines4

import app.session2.SessionManager

class ReferralCounterProvider(
    private val referralRepository: vq0.a_2<SessionManager>,
) : mo0.c_2<ReferralCounter> {

    /**
     * Each get() builds a new counter and fetches the session manager from its wrapper only at
     * that moment.
     */
    override fun get(): ReferralCounter = createCounter(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: vq0.a_2<SessionManager>): ReferralCounterProvider =
                ReferralCounterProvider(referralRepository)

        fun createCounter(referralRepository: SessionManager) = ReferralCounter(referralRepository)
    }
}
