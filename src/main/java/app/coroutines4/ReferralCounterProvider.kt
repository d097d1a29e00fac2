/*
 * Dagger factory for ReferralCounter: get resolves the stored SessionManager Provider on each call
 * and passes it to createCounter.
 */
package app.coroutines4

import app.session2.SessionManager

/**
 * create only wraps the Provider. No SessionManager is resolved until get runs.
 */
class ReferralCounterProvider(
    private val referralRepository: javax.inject.Provider<SessionManager>,
) : dagger.internal.Factory<ReferralCounter> {

    override fun get(): ReferralCounter = createCounter(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: javax.inject.Provider<SessionManager>): ReferralCounterProvider =
                ReferralCounterProvider(referralRepository)

        fun createCounter(referralRepository: SessionManager) = ReferralCounter(referralRepository)
    }
}
