package app.insurance

import insurance.OnboardingPreferences
import mo0.c_2
import vq0.a_2

internal class InsuranceRepositoryProvider(
    private val insuranceLocalDataSource: a_2<OnboardingPreferences>
) : c_2<InsuranceRepositoryImpl> {
    /**
     * Every call reads the source from the injected provider and builds a new repository; nothing
     * is cached here.
     */
    override fun get(): InsuranceRepositoryImpl {
        return createRepository(insuranceLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(insuranceLocalDataSource: a_2<OnboardingPreferences>): InsuranceRepositoryProvider {
            return InsuranceRepositoryProvider(insuranceLocalDataSource)
        }

        fun createRepository(insuranceLocalDataSource: OnboardingPreferences): InsuranceRepositoryImpl {
            return InsuranceRepositoryImpl(insuranceLocalDataSource)
        }
    }
}
