package incidentrepository

import com.github.michaelbull.result.Result
import io.reactivex.Completable
import io.reactivex.Observable
import payment.approval.Incident
import payment.approval.PaymentApproval

/**
 * The user's betting incidents (bets whose payment changed and waits for the user's approval).
 */
interface BettingIncidentRepository {
    /** Emits each time an approval was sent. */
    val completionStream: Observable<Unit>

    /** The last published incidents. */
    val incidentsStream: Observable<List<Incident>>

    /** Fetches the incidents (with their live scores) and keeps them until published. */
    suspend fun fetchIncidents(): Result<List<Incident>, Throwable>

    /** Publishes the last fetched incidents on [incidentsStream]. */
    fun publishIncidents()

    fun submitPaymentApproval(paymentApproval: PaymentApproval): Completable

    fun clearIncidents()
}
