/*
 * Exposes the repository's incidentsStream unchanged through observe(), with no filtering or
 * mapping.
 */
package com.jaldavex.feature.evretix.domain.usecase

import incidentrepository.BettingIncidentRepository

class ObserveBettingIncidentsUseCase(
    private val evreTixRepository: BettingIncidentRepository
) {
    fun observe() = evreTixRepository.incidentsStream
}
