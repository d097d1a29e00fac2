/*
 * Passes an accepted ChallengeTnc to the repository's setCurrentTnc and returns whatever that call
 * returns.
 */
package com.jaldavex.core.challenge.domain.usecase

import app.challenges.ChallengeTnc
import challengerepository.ChallengeRepository

class AcceptTncUseCase(private val repository: ChallengeRepository) {

    fun acceptTnc(tnc: ChallengeTnc) = repository.setCurrentTnc(tnc)
}
