/*
 * Models the two states of a child mission card. OnGoing carries the title, description, optional
 * timer timestamp and the progress bar and conditions sub-states that ChildMissionCard renders.
 * Accomplished carries just two texts.
 */
package mission.child.ui

import betting2.TextResource
import betting2.Visibility
import challenge.ChallengeConditionsViewState
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState

sealed interface ChildMissionCardState {
    /**
     * Every field has a default, so OnGoing() on its own gives blank raw texts, a Gone timer and
     * default progress and conditions states.
     */
    data class OnGoing(
        val challengeTitle: TextResource = TextResource.RawText(),
        val challengeDescription: TextResource = TextResource.RawText(),
        val timerEndTimestamp: Visibility = Visibility.Gone,
        val challengeProgressionBarViewState: ChallengeProgressionBarViewState = ChallengeProgressionBarViewState(),
        val challengeConditionsViewState: ChallengeConditionsViewState = ChallengeConditionsViewState()
    ) : ChildMissionCardState

    /**
     * Unlike OnGoing, both texts must be supplied.
     */
    data class Accomplished(
        val topText: TextResource,
        val bottomText: TextResource
    ) : ChildMissionCardState
}
