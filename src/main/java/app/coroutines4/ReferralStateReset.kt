/*
 * Resets referral state by closing the injected SessionManager; this class does nothing else.
 */
package app.coroutines4

import app.session2.SessionManager

class ReferralStateReset(private val referralRepository: SessionManager) {
    fun reset() {
        referralRepository.close()
    }
}
