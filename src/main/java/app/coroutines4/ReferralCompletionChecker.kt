package app.coroutines4

import app.session2.SessionManager
import io.reactivex.Single

class ReferralCompletionChecker(private val referralRepository: SessionManager) {
    // Any stored value counts as completed; nothing stored yields false.
    fun checkCompleted(): Single<Boolean> {
        // The value found is never inspected, so its content cannot change the result.
        return referralRepository.findCount()
            .map { true }
            .h()
            .toSingle(false)
    }
}
