package reward

import com.jaldavex.core.challenge.domain.model.Mission

/**
 * A mission or reward game that may call for an action on the missions screen.
 */
sealed interface RewardCandidate {
    data object None : RewardCandidate

    data class MissionCandidate(val mission: Mission) : RewardCandidate

    data class MelsaTra(val identifier: String, val challengeIdentifier: String) : RewardCandidate
}
