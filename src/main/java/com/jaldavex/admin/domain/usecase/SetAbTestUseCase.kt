/*
 * Forwards an A/B test name unchanged to AbTestRepository.logAbTest, adding no checks.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository

class SetAbTestUseCase(private val abTestRepository: AbTestRepository) {
    fun activateAbTest(abTestName: String) {
        abTestRepository.logAbTest(abTestName)
    }
}
