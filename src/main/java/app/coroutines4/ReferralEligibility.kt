/*
 * Checks eligibility synchronously: it is true only when regulation enables affiliates,
 * referralFlip is enabled and the session manager is not active.
 */
package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays

class ReferralEligibility(
    private val referralRegulationBehavior: AppRegulationConfig,
    private val meldaLioManager: MeldaLioRelays,
    private val referralRepository: SessionManager,
) {
    fun isEligible(): Boolean {
        // && short-circuits, so isActive is queried only when both flags are true.
        return referralRegulationBehavior.isAffiliateEnabled && meldaLioManager.referralFlip.isEnabled && !referralRepository.isActive()
    }
}
