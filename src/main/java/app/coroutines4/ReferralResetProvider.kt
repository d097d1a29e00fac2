package app.coroutines4

import app.session2.SessionManager

class ReferralResetProvider(
        private val referralRepository: vq0.a_2<SessionManager>
) : mo0.c_2<ReferralStateReset> {

    /**
     * A new reset object per get(); the session manager is fetched from its wrapper only then.
     */
    override fun get(): ReferralStateReset = createReset(referralRepository.get())

    companion object {
        @JvmStatic
        fun create(referralRepository: vq0.a_2<SessionManager>): ReferralResetProvider =
                ReferralResetProvider(referralRepository)

        fun createReset(referralRepository: SessionManager) = ReferralStateReset(referralRepository)
    }
}
