package insurance.refresh

import app.insurance.domain.InsuranceRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the [InsuranceStateSource] that tells the multiple bet slip whether to show the insurance
 * onboarding.
 */
class InsuranceStateSourceFactory(
    private val insuranceRepository: Provider<InsuranceRepository>,
) : Factory<InsuranceStateSource> {
    override fun get(): InsuranceStateSource = InsuranceStateSource(insuranceRepository.get())

    companion object {
        @JvmStatic
        fun create(insuranceRepository: Provider<InsuranceRepository>): InsuranceStateSourceFactory =
            InsuranceStateSourceFactory(insuranceRepository)
    }
}
