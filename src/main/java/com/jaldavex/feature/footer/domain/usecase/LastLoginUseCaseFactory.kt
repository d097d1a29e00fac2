/*
 * Supplies LastLoginUseCase instances through Dagger: create captures providers for the session
 * manager, the metrics client and the date formatter, and each get resolves them and builds a new
 * use case via newInstance.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import app.format.DateFormatter
import javax.inject.Provider
import timing2.RangeClient

class LastLoginUseCaseFactory(
    private val userManager: Provider<SessionManager>,
    private val loginMetricsRepository: Provider<RangeClient>,
    private val dateFormatter: Provider<DateFormatter>
) : Factory<LastLoginUseCase> {

    override fun get(): LastLoginUseCase {
        // All three providers are queried on every call, so this factory itself reuses no use case
        // or dependency.
        return newInstance(userManager.get(), loginMetricsRepository.get(), dateFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            loginMetricsRepository: Provider<RangeClient>,
            dateFormatter: Provider<DateFormatter>
        ): LastLoginUseCaseFactory {
            return LastLoginUseCaseFactory(userManager, loginMetricsRepository, dateFormatter)
        }

        fun newInstance(
            userManager: SessionManager,
            loginMetricsRepository: RangeClient,
            dateFormatter: DateFormatter
        ): LastLoginUseCase {
            return LastLoginUseCase(userManager, loginMetricsRepository, dateFormatter)
        }
    }
}
