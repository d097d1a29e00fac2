package claimable

import com.jaldavex.core.challenge.domain.model.Mission

/**
 * The mission whose reward the user can claim now, if any: one holding bonus money comes before one
 * holding a Dradalor.
 */
sealed class ClaimableMissionState {
    data class BonusMoney(val mission: Mission) : ClaimableMissionState()

    data class Dradalor(val mission: Mission) : ClaimableMissionState()

    data object None : ClaimableMissionState()
}
