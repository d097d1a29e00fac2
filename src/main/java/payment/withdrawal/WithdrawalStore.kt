/*
 * Keeps the withdrawal display state in a behavior relay. A fetch from the API client sets it to a
 * Waiting state or None, and clearSession later turns a Waiting state into its Display state.
 * Observers of the state stream do not receive a value that repeats the previous one. setOnline
 * stores a one-shot outcome, and getConfig hands it out once. Two other methods map the payment
 * and withdrawal URLs from the API client into PaymentUrl values.
 */
package payment.withdrawal

import api.PaymentApiClient
import com.jaldavex.feature.payment.data.api.dto.AutomaticWithdrawalDto
import com.jakewharton.rxrelay2.BehaviorRelay
import app.format.CurrencyManager
import app.session.SessionManager
import app.extensions.ignore
import io.reactivex.Observable
import io.reactivex.Single
import error.logging.ErrorReporter
import mapper.PaymentMapper
import app.payment.PaymentUrl
import app.payment.WithdrawalDisplayState
import app.payment.WithdrawalOutcome

/**
 * Holds the withdrawal display state. It starts at Unknown, moves to a Waiting state, then
 * to a Display state or None.
 */
internal class WithdrawalStore(
    private val paymentApiClient: PaymentApiClient,
    private val exceptionLogger: ErrorReporter,
    private val currencyManager: CurrencyManager,
    private val paymentMapper: PaymentMapper
) : SessionManager {
    /**
     * Starts at Unknown so a new subscriber gets a value at once.
     */
    private val stateRelay =
        BehaviorRelay.createDefault<WithdrawalDisplayState>(WithdrawalDisplayState.Unknown.INSTANCE)

    override fun getStateStream(): Observable<WithdrawalDisplayState> =
        stateRelay.distinctUntilChanged()

    private var pendingAction: WithdrawalOutcome = WithdrawalOutcome.NoOutcome.INSTANCE

    override fun getEventStream(): Single<PaymentUrl?> =
        paymentApiClient.paymentUrl.map { paymentMapper.toUrl(it)?.let(::PaymentUrl) }

    override fun getErrorStream(): Single<PaymentUrl?> =
        paymentApiClient.withdrawalUrl.map { paymentMapper.toUrl(it)?.let(::PaymentUrl) }

    override fun setDisplayState(state: WithdrawalDisplayState) {
        stateRelay.accept(state)
    }

    /**
     * Returns the stored outcome and resets it to NoOutcome, so a second call with no setOnline in
     * between gets NoOutcome.
     */
    override fun getConfig(): WithdrawalOutcome =
        pendingAction.also { pendingAction = WithdrawalOutcome.NoOutcome.INSTANCE }

    override fun saveToken(fromDate: String) {
        // With this reset, a clearSession call made before the fetch finishes sees Unknown and
        // emits None.
        setDisplayState(WithdrawalDisplayState.Unknown.INSTANCE)
        paymentApiClient.getAutomaticWithdrawal(fromDate)
            .map { it.toWithdrawalState() }
            .onErrorReturn { throwable -> mapError(throwable) }
            .subscribe { state -> stateRelay.accept(state) }.ignore()
    }

    override fun setOnline(isOnline: Boolean) {
        pendingAction = WithdrawalOutcome.SuccessOutcome(isOnline)
    }

    override fun clearSession() {
        // A Waiting state is promoted to its Display state. Any other state, including one already
        // displayed, becomes None.
        when (val state = stateRelay.value) {
            is WithdrawalDisplayState.WaitingForDisplaySuccessfulWithdrawal ->
                stateRelay.accept(WithdrawalDisplayState.DisplaySuccessfulWithdrawal(state.amount))
            is WithdrawalDisplayState.WaitingForDisplayFailedWithdrawal ->
                stateRelay.accept(WithdrawalDisplayState.DisplayFailedWithdrawal.INSTANCE)
            else -> stateRelay.accept(WithdrawalDisplayState.None.INSTANCE)
        }
    }

    private fun mapError(throwable: Throwable): WithdrawalDisplayState {
        exceptionLogger.report(throwable)
        return WithdrawalDisplayState.None.INSTANCE
    }

    /**
     * The failed flag comes first. For example, amount 50 in the current currency gives
     * WaitingForDisplaySuccessfulWithdrawal(50), while the same amount with failed set gives the
     * failed waiting state.
     */
    private fun AutomaticWithdrawalDto.toWithdrawalState(): WithdrawalDisplayState =
        when {
            failed -> WithdrawalDisplayState.WaitingForDisplayFailedWithdrawal.INSTANCE
            // Zero, negative or foreign-currency amounts fall through to None.
            amount > 0 && currency == currencyManager.getCurrencyCode() ->
                WithdrawalDisplayState.WaitingForDisplaySuccessfulWithdrawal(amount)
            else -> WithdrawalDisplayState.None.INSTANCE
        }
}
