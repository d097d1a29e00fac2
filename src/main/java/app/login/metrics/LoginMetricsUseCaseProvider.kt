/*
 * Supplies LoginMetricsUseCase instances for dependency injection: get() pulls a RangeClient from
 * the injected provider and wraps it, while the companion builds either the provider or the use
 * case statically.
 */
package app.login.metrics

import dagger.internal.Provider
import timing2.RangeClient

class LoginMetricsUseCaseProvider(private val loginMetricsRepository: javax.inject.Provider<RangeClient>) : dagger.internal.Provider<LoginMetricsUseCase> {

    /**
     * Each call creates a new use case; whether the client is shared depends on the injected
     * provider.
     */
    override fun get(): LoginMetricsUseCase = create_use_case(loginMetricsRepository.get())

    companion object Factory {

        @JvmStatic
        fun create(loginMetricsRepository: javax.inject.Provider<RangeClient>): LoginMetricsUseCaseProvider =
            LoginMetricsUseCaseProvider(loginMetricsRepository)

        // Builds directly, without going through a Provider.
        fun create_use_case(loginMetricsRepository: RangeClient): LoginMetricsUseCase =
            LoginMetricsUseCase(loginMetricsRepository)
    }
}
