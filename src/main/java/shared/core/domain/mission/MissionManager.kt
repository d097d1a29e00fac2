package shared.core.domain.mission

/** The legacy sport screens' access to the user's missions: they ask for a refresh once a bet changes them. */
interface MissionManager {
    fun refreshMissions()
}
