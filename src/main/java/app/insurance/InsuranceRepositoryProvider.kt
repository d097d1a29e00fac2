/*
 * Dagger-style factory that builds a new InsuranceRepositoryImpl on every get(), calling the
 * injected Provider each time to obtain the OnboardingPreferences rather than fetching them once
 * at construction.
 */
package app.insurance

import insurance.OnboardingPreferences
import dagger.internal.Factory
import javax.inject.Provider

internal class InsuranceRepositoryProvider(
    private val insuranceLocalDataSource: Provider<OnboardingPreferences>
) : Factory<InsuranceRepositoryImpl> {
    override fun get(): InsuranceRepositoryImpl {
        return createRepository(insuranceLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(insuranceLocalDataSource: Provider<OnboardingPreferences>): InsuranceRepositoryProvider {
            return InsuranceRepositoryProvider(insuranceLocalDataSource)
        }

        /**
         * Builds the repository directly from preferences already at hand; get() delegates here.
         */
        fun createRepository(insuranceLocalDataSource: OnboardingPreferences): InsuranceRepositoryImpl {
            return InsuranceRepositoryImpl(insuranceLocalDataSource)
        }
    }
}
