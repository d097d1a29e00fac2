/*
 * Hands callers the A/B test repository's updates property unchanged.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository

class AbTestFlowUseCase(private val abTestRepository: AbTestRepository) {
    fun observeAbTests() = abTestRepository.updates
}
