package insurance.refresh

import insurance.repository.InsuranceRepository

class InsuranceStateSource(
    private val insuranceRepository: InsuranceRepository,
) {
    /**
     * Each call asks the repository again, with no caching here.
     */
    fun getInsuranceFlow() = insuranceRepository.insuranceFlow()
}
