/*
 * Passes a completion, possibly null, straight to the session repository's setSettings without
 * checking or changing it.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.ZennoZaCompletion
import session.SessionRepository

class SaveZennoZaUseCase(private val repository: SessionRepository) {
    fun save(completion: ZennoZaCompletion?) {
        repository.setSettings(completion)
    }
}
