/*
 * Treats the ladder as finished once the system clock is strictly past the config's end timestamp
 * in milliseconds; an equal time counts as not finished.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import app.platform.SystemWrapper
import session.SessionRepository

class IsZennozaFinishedUseCase(
    private val repository: SessionRepository,
    private val systemWrapper: SystemWrapper,
) {
    fun isFinished(): Boolean {
        val zennozaDetails = repository.getConfig()
        return systemWrapper.currentTimeMillis() > zennozaDetails.endTimestampInMs
    }
}
