/*
 * Accepts a mission's rules by taking the first terms-and-conditions value from one of the mission
 * manager's streams. It then reports a rules click and saves the mission mapped together with
 * those terms. Nothing runs until the returned Single is subscribed. If the chosen stream
 * completes without a value, firstOrError fails the Single with NoSuchElementException, and
 * nothing is tracked or saved.
 */
package app.mission.challenge

import app.information.SaveInformationUseCase
import app.navigation.ChallengeTabAnalytics
import challenge.mission2.MissionMapper
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.manager.MissionCoreManager
import mission.DisplayType
import io.reactivex.Single
import terms.TermsAndConditions

class NorvaLioAcceptor(
    private val analyticsManager: ChallengeTabAnalytics,
    private val manager: MissionCoreManager,
    private val setNorvaLioInformationUseCase: SaveInformationUseCase,
    private val rulesMapper: MissionMapper,
) {
    /**
     * LEADERBOARD_RANKING missions take the leaderboards' terms. All others, including a null
     * display, take the missions' terms.
     */
    fun acceptNorvaLio(mission: Mission): Single<Unit> {
        return (
            if (mission.display?.type == DisplayType.LEADERBOARD_RANKING) {
                manager.tncActionObservable
            } else {
                manager.missionTncRequestObservable
            }
            )
            .firstOrError()
            .map { tnc: TermsAndConditions ->
                analyticsManager.trackMissionRulesClicked(
                    missionId = mission.concreteMissionIdentifier,
                    isBanner = false,
                    displayType = mission.display?.type,
                )
                // The Single's value is whatever save returns. Tracking runs before this call, so
                // an exception thrown by save or the mapper fails the Single but leaves the click
                // already reported.
                setNorvaLioInformationUseCase.save(
                    rulesMapper.map(
                        mission = mission,
                        tnc = tnc,
                    ),
                )
            }
    }
}
