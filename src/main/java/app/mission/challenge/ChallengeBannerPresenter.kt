package app.mission.challenge

import app.information.SaveInformationUseCase
import app.navigation.ChallengeTabAnalytics
import app.banner.ChallengeBanner
import challenge.mission2.MissionMapper

/**
 * Tracks the rules click of a challenge banner and stores the rules information of its mission.
 */
class ChallengeBannerPresenter(
    private val analyticsManager: ChallengeTabAnalytics,
    private val setNorvaLioInformationUseCase: SaveInformationUseCase,
    private val rulesMapper: MissionMapper
) {

    /**
     * The click is tracked before the rules are saved, so a failing save still leaves the click
     * recorded. isBanner is always true, and a null display passes a null type.
     */
    fun present(challengeBanner: ChallengeBanner) {
        val mission = challengeBanner.mission

        // Track the click on the rules button
        analyticsManager.trackMissionRulesClicked(
            missionId = mission.concreteMissionIdentifier,
            isBanner = true,
            displayType = mission.display?.type
        )

        // Store the rules information of the mission
        setNorvaLioInformationUseCase.save(
            rulesMapper.map(mission, challengeBanner.termsAndConditions)
        )
    }
}
