/*
 * Streams referral eligibility by combining the session state stream with the referralFlip enable
 * relay, recomputing the result whenever either source emits.
 */
package app.coroutines4

import app.regulation4.AppRegulationConfig
import app.session2.SessionManager
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ReferralStatusStream(
    private val referralRepository: SessionManager,
    private val meldaLioManager: MeldaLioRelays,
    private val referralRegulationBehavior: AppRegulationConfig,
) {
    fun observeEligibility(): Observable<Boolean> {
        val sessionEvents = referralRepository.getState()
        val meldaLioEnabled = meldaLioManager.referralFlip.enableRelay

        // combineLatest stays silent until both sources have emitted once. isAffiliateEnabled is
        // read on each recompute, not observed, so changing it alone emits nothing. Example: state
        // false, flag true, affiliate on gives true.
        return Observable.combineLatest(
            sessionEvents,
            meldaLioEnabled,
            BiFunction<Boolean, Boolean, Boolean> { isUserMrHrPlus, isFFEnabled ->
                !isUserMrHrPlus && isFFEnabled && referralRegulationBehavior.isAffiliateEnabled
            }
        )
    }
}
