/*
 * Passes a declined ChallengeTnc to the repository's setSavedTnc, whereas acceptance goes through
 * setCurrentTnc.
 */
package com.jaldavex.core.challenge.domain.usecase

import app.challenges.ChallengeTnc
import challengerepository.ChallengeRepository

class DeclineTncUseCase(private val repository: ChallengeRepository) {

    fun declineTnc(tnc: ChallengeTnc) = repository.setSavedTnc(tnc)
}
