package app.coroutines4

import app.session2.SessionManager
import io.reactivex.Single

class ReferralCompletionChecker(private val referralRepository: SessionManager) {
    // A refreshed bonus amount counts as completed; no refresh (referral off, or it failed) yields false.
    fun checkCompleted(): Single<Boolean> {
        // The value found is never inspected, so its content cannot change the result.
        return referralRepository.getEvents()
            .map { true }
            .toSingle(false)
    }
}
