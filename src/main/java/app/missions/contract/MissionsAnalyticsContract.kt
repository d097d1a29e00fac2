package app.missions.contract

/**
 * What the missions screens track: the spin wheel screen and a mission claim.
 */
interface MissionsAnalyticsContract {
    fun openSpinWheel()

    fun claimMission(missionId: String?)
}
