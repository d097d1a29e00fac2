package com.jaldavex.feature.evretix.domain.usecase

import com.github.michaelbull.result.get
import incidentrepository.BettingIncidentRepository

/**
 * Each call runs a fresh fetch, and nothing is cached here.
 */
class HasBettingIncidentsUseCase(
    private val evreTixRepository: BettingIncidentRepository
) {
    // A failed fetch counts as having no incidents.
    suspend fun hasBettingIncidents(): Boolean = evreTixRepository
        .fetchIncidents()
        .get()
        ?.isNotEmpty() == true
}
