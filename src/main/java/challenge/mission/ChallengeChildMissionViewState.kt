/*
 * Bundles everything a child mission card renders: its conditions, progress bar, legend text and
 * specs. The defaults give an ongoing card with an empty legend.
 */
package challenge.mission

import challenge.ChallengeConditionsViewState
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState

data class ChallengeChildMissionViewState(
    val conditions: ChallengeConditionsViewState = ChallengeConditionsViewState(),
    val progressionBar: ChallengeProgressionBarViewState = ChallengeProgressionBarViewState(),
    val legend: String = "",
    val specs: ChallengeChildMissionSpecs = ChallengeChildMissionSpecs()
)
