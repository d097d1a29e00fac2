/*
 * Dagger factory for ReferralCodeQuery: it holds a Provider of SessionManager and resolves it only
 * when a query is requested, then builds the query through createQuery.
 */
package app.coroutines4

import app.session2.SessionManager

class ReferralCodeQueryProvider(
    private val referralRepository: javax.inject.Provider<SessionManager>,
) : dagger.internal.Factory<ReferralCodeQuery> {

    /**
     * Nothing is cached here, so each get call constructs a new ReferralCodeQuery.
     */
    override fun get(): ReferralCodeQuery = createQuery(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: javax.inject.Provider<SessionManager>): ReferralCodeQueryProvider =
                ReferralCodeQueryProvider(referralRepository)

        fun createQuery(referralRepository: SessionManager) = ReferralCodeQuery(referralRepository)
    }
}
