/*
 * Forwards partner data to refresh welcome offers, but only when regulation allows sports betting;
 * otherwise the call does nothing.
 */
package app.acquisition

import regulation.RegulationRules
import acquisition.AcquisitionRepository
import welcome.PartnerData

public class PartnerAcquisitionHandler(
	private val acquisitionRegulationBehavior: RegulationRules,
	private val acquisitionRepository: AcquisitionRepository,
) {
	public fun handlePartnerData(partnerData: PartnerData) {
		if (acquisitionRegulationBehavior.isSportsBettingAllowed()) {
			acquisitionRepository.refreshWelcomeOffers(partnerData)
		}
	}
}
