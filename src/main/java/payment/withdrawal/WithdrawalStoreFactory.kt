/*
 * Builds WithdrawalStore instances for dependency injection. create wraps four providers in a
 * factory. Each get call takes a value from every provider and passes them to newInstance, which
 * calls the constructor.
 */
package payment.withdrawal

import api.PaymentApiClient
import app.format.CurrencyManager
import dagger.internal.Factory
import javax.inject.Provider
import error.logging.ErrorReporter
import mapper.PaymentMapper

internal class WithdrawalStoreFactory(
    private val paymentApiClient: Provider<PaymentApiClient>,
    private val exceptionLogger: Provider<ErrorReporter>,
    private val currencyManager: Provider<CurrencyManager>,
    private val paymentMapper: Provider<PaymentMapper>
) : Factory<WithdrawalStore> {

    /**
     * Each call builds a new WithdrawalStore, so any reuse of a single store has to come from the
     * injection setup and not from this factory.
     */
    override fun get(): WithdrawalStore =
        newInstance(
            paymentApiClient = paymentApiClient.get(),
            exceptionLogger = exceptionLogger.get(),
            currencyManager = currencyManager.get(),
            paymentMapper = paymentMapper.get()
        )

    companion object {
        @JvmStatic
        fun create(
            paymentApiClient: Provider<PaymentApiClient>,
            exceptionLogger: Provider<ErrorReporter>,
            currencyManager: Provider<CurrencyManager>,
            paymentMapper: Provider<PaymentMapper>
        ): WithdrawalStoreFactory =
            WithdrawalStoreFactory(paymentApiClient, exceptionLogger, currencyManager, paymentMapper)

        // Lets a caller that already holds the four dependencies build a store without providers.
        fun newInstance(
            paymentApiClient: PaymentApiClient,
            exceptionLogger: ErrorReporter,
            currencyManager: CurrencyManager,
            paymentMapper: PaymentMapper
        ): WithdrawalStore =
            WithdrawalStore(paymentApiClient, exceptionLogger, currencyManager, paymentMapper)
    }
}
