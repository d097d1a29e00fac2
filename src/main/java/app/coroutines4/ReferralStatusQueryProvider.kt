/*
 * Dagger factory for ReferralStatusQuery: get resolves the SessionManager Provider on demand and
 * builds a new query through createQuery each time.
 */
package app.coroutines4

import app.session2.SessionManager

/**
 * Only the Provider is held, so the SessionManager is not obtained until get is called.
 */
class ReferralStatusQueryProvider(
    private val referralRepository: javax.inject.Provider<SessionManager>,
) : dagger.internal.Factory<ReferralStatusQuery> {

    override fun get(): ReferralStatusQuery = createQuery(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: javax.inject.Provider<SessionManager>): ReferralStatusQueryProvider =
                ReferralStatusQueryProvider(referralRepository)

        fun createQuery(referralRepository: SessionManager) = ReferralStatusQuery(referralRepository)
    }
}
