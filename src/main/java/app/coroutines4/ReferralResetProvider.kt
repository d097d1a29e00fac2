/*
 * Dagger factory for ReferralStateReset: get resolves the stored SessionManager Provider and hands
 * it to createReset, producing a new reset object per call.
 */
package app.coroutines4

import app.session2.SessionManager

class ReferralResetProvider(
        private val referralRepository: javax.inject.Provider<SessionManager>
) : dagger.internal.Factory<ReferralStateReset> {

    /**
     * The Provider is resolved here, not in create, so building the factory never touches
     * SessionManager.
     */
    override fun get(): ReferralStateReset = createReset(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: javax.inject.Provider<SessionManager>): ReferralResetProvider =
                ReferralResetProvider(referralRepository)

        fun createReset(referralRepository: SessionManager) = ReferralStateReset(referralRepository)
    }
}
