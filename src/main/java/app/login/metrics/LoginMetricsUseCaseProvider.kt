package app.login.metrics

import mo0.Provider
import timing2.RangeClient
import vq0.Supplier

class LoginMetricsUseCaseProvider(private val loginMetricsRepository: Supplier<RangeClient>) : mo0.Provider<LoginMetricsUseCase> {

    /**
     * Each get() takes a RangeClient from the supplier and returns a new use case.
     */
    override fun get(): LoginMetricsUseCase = create_use_case(loginMetricsRepository.get())

    companion object Factory {

        @JvmStatic
        fun create(loginMetricsRepository: Supplier<RangeClient>): LoginMetricsUseCaseProvider =
            LoginMetricsUseCaseProvider(loginMetricsRepository)

        // Builds directly, without going through a Supplier.
        fun create_use_case(loginMetricsRepository: RangeClient): LoginMetricsUseCase =
            LoginMetricsUseCase(loginMetricsRepository)
    }
}
