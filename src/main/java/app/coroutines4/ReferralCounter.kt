/*
 * Reports SessionManager's getRetryCount value as the count, without changing it.
 */
package app.coroutines4

import app.session2.SessionManager

class ReferralCounter(private val referralRepository: SessionManager) {
    fun count(): Int {
        return referralRepository.getRetryCount()
    }
}
