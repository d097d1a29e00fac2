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
     * LEADERBOARD_RANKING missions take their source from refreshSignal. All others, including a
     * null display, use missionsUpdates.
     */
    fun acceptNorvaLio(mission: Mission): Single<Unit> {
        return (
            if (mission.display?.type == DisplayType.LEADERBOARD_RANKING) {
                manager.missionsSignal
            } else {
                manager.missionsUpdatesObservable
            }
            )
            .firstOrError()
            .map { tnc: TermsAndConditions ->
                analyticsManager.trackMissionRulesClicked(
                    missionId = mission.concreteMissionIdentifier,
                    gameBanner = false,
                    display = mission.display?.type,
                )
                // Analytics are tracked before saving, once per emitted terms value. The saved
                // information is built by rulesMapper from the mission and those terms.
                setNorvaLioInformationUseCase.save(
                    rulesMapper.map(
                        mission = mission,
                        tnc = tnc,
                    ),
                )
            }
    }
}
