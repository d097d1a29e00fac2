/*
 * Turns a challenge status into the banner timer: FINISHED yields Finished, and every other status
 * wraps the millisecond end time as an InProgress Duration.
 */
package mission.banner2

import app.challenges.ChallengeStatus
import mission.banner.MissionTimer
import kotlin.time.Duration.Companion.milliseconds

public class MissionBannerStateMapper {

    public fun toBannerState(missionStatus: ChallengeStatus, endTime: Long): MissionTimer {
        return when (missionStatus) {
            ChallengeStatus.FINISHED -> MissionTimer.Finished
            else -> MissionTimer.InProgress(endTime = endTime.milliseconds)
        }
    }
}
