/*
 * Dagger factory for ReferralCompletionChecker: the SessionManager Provider is stored and resolved
 * only inside get, which hands the result to createChecker.
 */
package app.coroutines4

import app.session2.SessionManager

class ReferralCompletionCheckerProvider(
        private val referralRepository: javax.inject.Provider<SessionManager>,
) : dagger.internal.Factory<ReferralCompletionChecker> {

    /**
     * Each call builds a new checker. Whether it shares a SessionManager with earlier checkers
     * depends on what the Provider returns.
     */
    override fun get(): ReferralCompletionChecker = createChecker(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: javax.inject.Provider<SessionManager>): ReferralCompletionCheckerProvider =
                ReferralCompletionCheckerProvider(referralRepository)

        fun createChecker(referralRepository: SessionManager) = ReferralCompletionChecker(referralRepository)
    }
}
