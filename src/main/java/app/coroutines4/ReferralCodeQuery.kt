/*
 * Passes an optional code, null by default, to createSession and returns that Single unchanged.
 */
package app.coroutines4

import app.session2.SessionManager
import io.reactivex.Single

class ReferralCodeQuery(private val referralRepository: SessionManager) {
    fun observeByCode(code: String? = null): Single<referraldomain.ReferralGodchildren> {
        return referralRepository.createSession(code)
    }
}
