/*
 * Labels an A/B test with the experience the repository resolves for it.
 */
package app.abtest4

import app.abtest2.AbTestDefinition
import app.abtest3.AbTestRepository

class AbTestLabelProvider(
    private val abTestRepository: AbTestRepository
) {

    fun getLabel(abTest: AbTestDefinition): String {
        return abTestRepository.resolveExperience(abTest)
    }
}
