/*
 * Wraps a RangeClient so that invoking the use case flushes it.
 */
package app.login.metrics

import timing2.RangeClient

class LoginMetricsUseCase(private val repository: RangeClient) {
    suspend operator fun invoke() = repository.flush()
}
