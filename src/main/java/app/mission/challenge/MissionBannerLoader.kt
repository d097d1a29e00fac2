/*
 * Finds the first banner mission that matches a given name, competition id or sport tag, and pairs
 * it with terms from one of two manager streams to form an optional ChallengeBanner. Each match
 * check needs both the argument and the mission's own data to be non-empty, so null or empty
 * arguments never match anything. Any error, including no matching mission, ends in
 * Optional.Empty.
 */
package app.mission.challenge

import app.banner.ChallengeBanner
import mission.DisplayType
import app.extensions.isTrue
import app.fetchcache.Optional
import app.fetchcache.toOptional
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.manager.MissionCoreManager
import mission.banner.MissionFilter

class MissionBannerLoader(
    private val manager: MissionCoreManager,
) {
    // When no mission matches, the stream fails and falls back to Optional.Empty.
    fun loadBanner(missionBannerSelector: MissionFilter, name: String?, id: Long? = null, tag: String? = null) =
        manager
            .getMissionsBannerObservable(missionBannerSelector)
            .map { missions -> missions.first { mission -> mission.matchesAny(name, id, tag) } }
            .flatMap { mission ->
                mission.display?.type.let { type ->
                    if (type == DisplayType.LEADERBOARD_RANKING) {
                        // Leaderboard ranking banners take the leaderboards' terms; every other
                        // type takes the missions' terms.
                        manager.tncActionObservable
                    } else {
                        manager.missionTncRequestObservable
                    }
                }.map {
                    // Each emission pairs the same matched mission with the latest terms of the
                    // chosen stream.
                    ChallengeBanner(mission, it).toOptional()
                }
            }
            .onErrorReturnItem(Optional.Empty)

    /**
     * A single successful check is enough. For example, id 7 matches a mission whose
     * competitionIds contain 7 even when name and tag are null.
     */
    private fun Mission.matchesAny(name: String?, id: Long?, tag: String?) =
        matchesName(name) || matchesIds(id) || matchesTags(tag)

    /**
     * Both the name and concreteMissionIdentifier must be non-empty, so a mission with no
     * identifier never matches by name.
     */
    private fun Mission.matchesName(name: String?) =
        !name.isNullOrEmpty() &&
                concreteMissionIdentifier
                    .isNullOrEmpty()
                    .not() &&
                concreteMissionIdentifier == name

    /**
     * isTrue turns a null result from contains into false, so a missing display or missing
     * conditions means no match.
     */
    private fun Mission.matchesIds(id: Long?) =
        id != null &&
                display?.conditions?.competitionIds.isNullOrEmpty()
                    .not() &&
                display?.conditions?.competitionIds?.contains(id).isTrue

    private fun Mission.matchesTags(tag: String?) =
        !tag.isNullOrEmpty() &&
                display?.conditions?.sportCodes.isNullOrEmpty()
                    .not() &&
                display?.conditions?.sportCodes?.contains(tag).isTrue
}
