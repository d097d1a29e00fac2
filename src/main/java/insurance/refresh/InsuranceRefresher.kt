/*
 * Refreshing here only clears the repository's stored insurances; this class fetches nothing.
 */
package insurance.refresh

import app.insurance.domain.InsuranceRepository

class InsuranceRefresher(
    private val insuranceRepository: InsuranceRepository,
) {
    suspend fun refreshInsurance() {
        insuranceRepository.clearInsurances()
    }
}
