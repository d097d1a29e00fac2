/*
 * Turns a domain Mission with a zennoza display into a card view state for the mission list. map
 * picks the card by status: started, ready-to-claim, processing and opted-out missions get a large
 * card, finished and expired missions get a small card, and every other status gives null. Both
 * card builders ask ZennozaLevelCalculator for the current level, passing the number of display
 * levels, and turn it into the animation level. The large card also reads the clock to decide on
 * the timer. It turns the chosen level's reward into a reward state through the amount formatter
 * or the reward state mapper.
 */
package app.mission.mapper

import app.challenge.amount.CurrencyAmountFormatter
import app.challenges.ChallengeStatus
import app.format.Clock
import app.mission.MissionStrings
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.mission.ui.MissionCardViewState
import com.jaldavex.mission.ui.MissionZennozaLargeCardViewState
import com.jaldavex.mission.ui.MissionZennozaSmallCardViewState
import com.jaldavex.mission.ui.StatusTransitionViewState
import design.IconResources
import reward.RewardState
import reward.RewardStateMapper

/**
 * Holds no mutable state, so each map call depends only on its arguments, the injected
 * collaborators and the current time.
 */
class MissionZennozaMapper(
  private val missionRewardConverter: RewardStateMapper,
  private val amountConverter: CurrencyAmountFormatter,
  private val missionZennozaLevelConverter: ZennozaLevelCalculator,
  private val nowProvider: Clock) {

    private fun mapActiveMission(
      mission: Mission,
      statusTransitionViewState: StatusTransitionViewState,
      isOptedOutWithTransition: Boolean): MissionZennozaLargeCardViewState? {
        // A missing display, or one that is not a zennoza display, yields no card, and map then
        // returns null.
        val display = mission.display ?: return null
        if (display !is MissionDisplay.MissionZennozaDisplay) return null

        // The level is matched against levelNumber. For example, if the highest ready-to-claim
        // child has levelNumber 2, level is 2 and the level display numbered 2 supplies the
        // reward.
        val level = missionZennozaLevelConverter.levelFor(mission, display.levels.size)
        // Opted-out freequests show their highest level
        val levelDisplay = if (!isOptedOutWithTransition) {
            // If no level display carries that number, levelDisplay is null and the claimable
            // falls back to None at the next step.
            display.levels.firstOrNull { it.levelNumber == level }
        } else {
            // Here levels must hold at least one entry, because maxBy throws on an empty list.
            display.levels.maxBy { it.levelNumber }
        }
        // A None claimable gives RewardState.None and an empty raw top text, unless the mission is
        // opted out, which always gets the max-prize top text.
        val claimable = levelDisplay?.reward ?: Claimable.None()
        // isCardClickable is false only for OPTED_OUT, so every other status mapped here yields a
        // clickable large card.
        val endTimestamp = mission.endLocalTimestamp
        // Only Game and Dradalor claimables produce a reward state. Every other subtype is listed
        // with no else, so a new Claimable subtype will not compile until it gets a state.
        // zennozaLevel is zero-based: level 3 becomes 2f.
        val missionViewState = MissionZennozaLargeCardViewState(
          id = mission.identifier,
          concreteMissionIdentifier = mission.concreteMissionIdentifier,
          status = mission.status,
          endDate = mission.endDate,
          statusTransitionViewState = statusTransitionViewState,
          isChildCompletedAnimationVisible = mission.children.orEmpty().any { it.status == ChallengeStatus.READY_TO_CLAIM },
          isCardClickable = mission.status != ChallengeStatus.OPTED_OUT,
          timer = if (endTimestamp - nowProvider.now().time > 0) {
              // The timer shows only while the end timestamp is strictly after the clock's time.
              // An end of 1000 against a now of 999 is visible, and equal values give Gone.
              Visibility.Visible(endTimestamp)
          } else Visibility.Gone,
          logoUrl = display.icons?.medium.orEmpty(),
          title = Visibility.visibilityOf(display.card?.subtitle?.let { TextResource.RawText(it) }),
          rewardTopText = if (claimable is Claimable.Game || isOptedOutWithTransition) TextResource.SingularText(MissionStrings.ZENNOZA_FORM_MAXPRIZE)
          else TextResource.RawText(),
          rewardViewState = when (claimable) {
              is Claimable.Game -> RewardState.Game(amountConverter.formatAmount(claimable.maximumPrize.amount))
              is Claimable.Dradalor -> missionRewardConverter.mapToState(listOf(claimable))
              is Claimable.BonusMoney,
              is Claimable.DradalorSport,
              is Claimable.Freespin,
              is Claimable.GamePrize,
              is Claimable.Gift,
              is Claimable.None,
              is Claimable.RealMoney,
              is Claimable.VirtualMoneyCasino -> RewardState.None
          },
          isCtaLoading = false,
          cta = Visibility.visibilityOf(display.card?.ctaTitle?.let { TextResource.RawText(it) }),
          riveLevel = level - 1F
        )
        return missionViewState
    }

    /**
     * Returns null when the mission has no display or its display is not a zennoza display, the
     * same rule as the large card.
     */
    private fun mapFinishedMission(mission: Mission): MissionZennozaSmallCardViewState? {
        val display = mission.display ?: return null
        if (display !is MissionDisplay.MissionZennozaDisplay) return null
        // For finished or expired missions, the level still comes from the children's statuses, so
        // a finished parent can show a level below the top tier.
        val zennozaLevel = missionZennozaLevelConverter.levelFor(mission, display.levels.size)
        // The first three arguments are positional and must stay in the constructor's order:
        // identifier, concrete identifier, status.
        return MissionZennozaSmallCardViewState(
          mission.identifier,
          mission.concreteMissionIdentifier,
          mission.status,
          isCardClickable = true,
          logoUrl = display.icons?.medium.orEmpty(),
          iconTitle = IconResources.ZENNOZA_FINISHED,
          title = MissionStrings.ZENNOZA_FINISHED_SUBTITLE,
          endDate = mission.endDate,
          description = Visibility.visibilityOf(display.card?.subtitle?.let { TextResource.RawText(it) }),
          riveLevel = zennozaLevel - 1F
        )
    }

    /**
     * A null result means the status is not handled, or the mission lacks a zennoza display.
     */
    fun map(
      mission: Mission,
      statusTransitionViewState: StatusTransitionViewState): MissionCardViewState? {
        return when (mission.status) {
            ChallengeStatus.STARTED,
            ChallengeStatus.READY_TO_CLAIM,
            ChallengeStatus.PROCESSING -> mapActiveMission(mission, statusTransitionViewState, false)

            ChallengeStatus.FINISHED,
            ChallengeStatus.EXPIRED -> mapFinishedMission(mission)

            // Passing true makes the large card show the highest level and the max-prize top text.
            ChallengeStatus.OPTED_OUT -> mapActiveMission(mission, statusTransitionViewState, true)

            else -> null
        }
    }

}
