/*
 * Replaces the slip's selectedTemplate with the given FoldTemplate by reading the current slip and
 * writing a copy back, with other fields kept as read.
 */
package betting.slip

import betting4.FoldTemplate
import repository.BettingSlipRepository

/**
 * Use case for updating Fold template
 */
class GalsaVexTemplateUpdater(
    private val galsaVexRepository: BettingSlipRepository
) {
    operator fun invoke(template: FoldTemplate) {
        val currentSlip = galsaVexRepository.getGalsaVex()
        val updatedSlip = currentSlip.copy(selectedTemplate = template)
        galsaVexRepository.updateGalsaVex(updatedSlip)
    }
}
