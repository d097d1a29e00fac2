/*
 * Turns an optional event id into a card state, building both asset URLs by appending fixed paths
 * to the injected base URL.
 */
package offer.popular.myteam

import betting2.ImageSource

class MyTeamCardStateMapper(
    private val damUrl: String,
) {
    /**
     * A null id yields None. No separator is inserted, so damUrl needs its own trailing slash.
     */
    fun toState(targetEventId: Long?): CardState {
        return if (targetEventId != null) {
            CardState.Available(
                id = targetEventId,
                backgroundImageState = ImageSource.UrlImage("${damUrl}offering/images/my-team/my_team_card.png"),
                lottieUrl = "${damUrl}offering/animations/my-team/my_team_animation.json",
            )
        } else {
            CardState.None
        }
    }

    companion object
}
