/*
 * execute() calls the repository's publishIncidents and returns its result unchanged.
 */
package com.jaldavex.feature.evretix.domain.usecase

import incidentrepository.BettingIncidentRepository

class ResetBettingIncidentsUseCase(private val evreTixRepository: BettingIncidentRepository) {
    fun execute() = evreTixRepository.publishIncidents()
}
