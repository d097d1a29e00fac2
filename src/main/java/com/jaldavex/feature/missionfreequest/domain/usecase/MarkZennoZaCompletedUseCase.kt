/*
 * Marks the given identifier's setting as completed by storing true in the session repository.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class MarkZennoZaCompletedUseCase(private val repository: SessionRepository) {
    suspend fun markCompleted(identifier: String) {
        repository.updateSetting(identifier, true)
    }
}
