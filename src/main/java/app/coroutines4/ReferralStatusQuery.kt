/*
 * Forwards the isDomainActive flag, false by default, to setOffline and returns its Single of
 * ReferralCodeState unchanged.
 */
package app.coroutines4

import app.session2.SessionManager
import io.reactivex.Single

class ReferralStatusQuery(private val referralRepository: SessionManager) {
    fun observeFlag(isDomainActive: Boolean = false): Single<referraldomain.ReferralCodeState> {
        return referralRepository.setOffline(isDomainActive)
    }
}
