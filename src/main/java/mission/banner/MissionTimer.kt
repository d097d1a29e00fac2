/*
 * Banner timer state: either in progress toward an end duration or finished.
 */
package mission.banner

import kotlin.time.Duration

sealed interface MissionTimer {
    data class InProgress(
        val endTime: Duration = Duration.ZERO
    ) : MissionTimer

    data object Finished : MissionTimer
}
