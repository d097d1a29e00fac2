/*
 * Clears incidents by passing the call straight to the injected repository's clearIncidents.
 */
package com.jaldavex.feature.evretix.domain.usecase

import incidentrepository.BettingIncidentRepository

class ClearBettingIncidentsUseCase(
    private val evreTixRepository: BettingIncidentRepository
) {
    fun execute() = evreTixRepository.clearIncidents()
}
