/*
 * Saves the chosen experience for the named A/B test by passing both strings unchanged to
 * AbTestRepository.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository

class SetAbTestExperienceUseCase(
    private val abTestRepository: AbTestRepository,
) {

    fun setExperience(abTestName: String, experienceName: String) {
        abTestRepository.saveExperience(abTestName, experienceName)
    }
}
