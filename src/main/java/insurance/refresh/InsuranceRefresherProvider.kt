/*
 * Dagger factory for InsuranceRefresher: each get() asks the provider for a repository and builds
 * a new refresher around it.
 */
package insurance.refresh

import app.insurance.domain.InsuranceRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the [InsuranceRefresher] that records the insurance onboarding as shown.
 */
class InsuranceRefresherProvider(
    private val insuranceRepository: Provider<InsuranceRepository>,
) : Factory<InsuranceRefresher> {
    override fun get(): InsuranceRefresher = InsuranceRefresher(insuranceRepository.get())

    companion object {
        // @JvmStatic lets Java code call create as a static method.
        @JvmStatic
        fun create(insuranceRepository: Provider<InsuranceRepository>): InsuranceRefresherProvider =
            InsuranceRefresherProvider(insuranceRepository)
    }
}
