package app.coroutines4

import app.session2.SessionManager

class ReferralCodeQueryProvider(
    private val referralRepository: vq0.a_2<SessionManager>,
) : mo0.c_2<ReferralCodeQuery> {

    /**
     * A new query is built per get(), using the session manager fetched at that call.
     */
    override fun get(): ReferralCodeQuery = createQuery(referralRepository.get())

    companion object {
        // JvmStatic exposes create to Java as a plain static method.
        @JvmStatic
        fun create(referralRepository: vq0.a_2<SessionManager>): ReferralCodeQueryProvider =
                ReferralCodeQueryProvider(referralRepository)

        fun createQuery(referralRepository: SessionManager) = ReferralCodeQuery(referralRepository)
    }
}
