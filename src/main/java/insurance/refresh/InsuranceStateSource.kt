/*
 * Passes on the repository's insurance observation unchanged, for callers that collect it.
 */
package insurance.refresh

import app.insurance.domain.InsuranceRepository

class InsuranceStateSource(
    private val insuranceRepository: InsuranceRepository,
) {
    fun getInsuranceFlow() = insuranceRepository.observeInsurances()
}
