/*
 * Turns a domain Mission into the view state of the card that shows it, or into null when its
 * display type or status has no card. createCard works out the shared inputs and dispatches on the
 * display type. Leaderboard ranking missions go to createCardForState, which picks a large,
 * finished or expired card by status. ZENVAZA missions go to createZenvazaCard, which builds a
 * large or small card from the ZenvazaDisplay. The injected mappers supply reward, ranking and
 * claim sub-states, the formatter prints the super reward amount, and sortMissions orders the
 * finished list of cards.
 */
package app.mission.mapper

import app.challenges.ChallengeStatus
import app.challenges.PrizeType
import app.extensions.StringUtils
import app.extensions.orZero
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.mission.CardDefaults
import app.mission.MissionStrings
import app.ui.ImageResources
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.mission.ui.AccountActivationCardViewState
import com.jaldavex.mission.ui.ExpiredSmallCardViewState
import com.jaldavex.mission.ui.FinishedSmallCardViewState
import com.jaldavex.mission.ui.WelritroLargeCardViewState
import com.jaldavex.mission.ui.WelritroSmallCardViewState
import com.jaldavex.mission.ui.LeaderboardLargeCardViewState
import com.jaldavex.mission.ui.MasterLargeCardViewState
import com.jaldavex.mission.ui.MissionCardStateMapper
import com.jaldavex.mission.ui.MissionCardViewState
import com.jaldavex.mission.ui.MissionZennozaLargeCardViewState
import com.jaldavex.mission.ui.MissionZennozaSmallCardViewState
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.ValnofenLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import mission.DisplayType
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import leaderboard.mission.MissionLeaderboardPresenter
import reward.RewardState
import reward.RewardStateMapper
import sport.SankaSport

/**
 * Holds only the injected collaborators and no state of its own, so each call builds new view
 * states from its arguments alone.
 */
class MissionCardMapper(
    private val missionRewardConverter: RewardStateMapper,
    private val leaderboardCardConverter: MissionCardStateMapper,
    private val largeCardRankingMapper: MissionLeaderboardPresenter,
    private val finishedCardConverter: RewardStateMapper,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Picks the card shape from mission.status alone, and any status not listed here, such as
     * LOST, gives null. The image, icon and annotated texts arrive already sized and built by
     * createCard, so a direct caller must prepare them the same way.
     */
    fun createCardForState(
        mission: Mission,
        shouldAnimateToStarted: Boolean,
        shouldAnimateToReadyToClaim: Boolean,
        ctaTitle: String?,
        description: Visibility,
        cardImageUrl: String?,
        icon: String?,
        annotatedTitle: AnnotatedStringState,
        annotatedSubtitle: AnnotatedStringState,
        annotatedStartedTitle: AnnotatedStringState,
        claimables: List<Claimable>,
        optinTextAnimation: Int,
        timerEndTimestamp: Long,
        minOdds: String,
        minStake: String,
        minSelectionsCount: Int?
    ): MissionCardViewState? = when (mission.status) {
        // Opted-out, running and ready-to-claim missions share one large card whose stages are
        // switched on by flags and start alpha values.
        ChallengeStatus.OPTED_OUT,
        ChallengeStatus.STARTED,
        ChallengeStatus.PROCESSING,
        ChallengeStatus.READY_TO_CLAIM -> {
            // PROCESSING counts as running, so it gets the same running stage as STARTED and
            // differs only in its widget kind below.
            val isRunning = mission.status == ChallengeStatus.STARTED || mission.status == ChallengeStatus.PROCESSING
            // The running stage is enabled when any animation is pending, even for an OPTED_OUT
            // mission. For example, OPTED_OUT with shouldAnimateToStarted true gives runningAnim
            // true, while the running alpha below is 0F, so the stage can be animated in.
            val runningAnim = shouldAnimateToStarted || shouldAnimateToReadyToClaim || isRunning
            // A mission already READY_TO_CLAIM enables the ready stage without any animation flag.
            val readyAnim = shouldAnimateToReadyToClaim || mission.status == ChallengeStatus.READY_TO_CLAIM
            // A null or empty title hides the CTA. The same Visibility is passed to both the
            // ready-to-claim and content sections, so they always agree.
            val cta = if (ctaTitle.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(ctaTitle.toAnnotatedText())
            // Arguments are positional, so their order must match the constructor. Each stage
            // comes as an enable flag followed by a start alpha, in the order opt-in, running,
            // ready to claim. The opt-in stage starts at 1F when the mission is OPTED_OUT or about
            // to animate to started.
            LeaderboardLargeCardViewState(
                mission.identifier,
                mission.concreteMissionIdentifier,
                mission.status,
                mission.endDate,
                shouldAnimateToStarted,
                shouldAnimateToReadyToClaim,
                shouldAnimateToStarted || mission.status == ChallengeStatus.OPTED_OUT,
                if (shouldAnimateToStarted || mission.status == ChallengeStatus.OPTED_OUT) 1F else 0F,
                optinTextAnimation,
                runningAnim,
                // Already shown as running unless the started animation still has to play
                if (shouldAnimateToReadyToClaim || (!shouldAnimateToStarted && isRunning)) 1F else 0F,
                if (mission.status == ChallengeStatus.PROCESSING) {
                    // Processing missions show the processing widget in place of the ranking.
                    MissionWidgetKind.PROCESSING
                } else {
                    // STARTED, OPTED_OUT and READY_TO_CLAIM missions all get the ranking widget.
                    MissionWidgetKind.RANKING
                },
                readyAnim,
                // Already shown as ready to claim unless the ready-to-claim animation still has to play
                if (!shouldAnimateToReadyToClaim && mission.status == ChallengeStatus.READY_TO_CLAIM) 1F else 0F,
                cardImageUrl,
                LargeCardTopContentViewState(
                    isTimerVisible = mission.status != ChallengeStatus.READY_TO_CLAIM,
                    timerEndTimestamp = timerEndTimestamp,
                    imageUrl = icon,
                    iconRes = CardDefaults.DEFAULT_ICON,
                    title = annotatedTitle
                ),
                LargeCardReadyToClaimViewState(
                    mission.identifier,
                    description,
                    leaderboardCardConverter.getClaimableState(claimables),
                    ctaLabel = cta,
                    readyToClaimAnimationResource = CardDefaults.DEFAULT_READY_TO_CLAIM_ANIMATION
                ),
                MissionCardContentViewState(
                    label = Visibility.visibilityOf(if (annotatedSubtitle.text.isNotBlank()) annotatedSubtitle else null),
                    rewardViewState = RewardState.Dradalor(mission.display?.card?.prize?.label ?: ""),
                    extraRewardLabel = Visibility.Visible(
                        if (mission.display?.editorialConditions?.prizes?.any { prize -> prize.rewards.any { it is ChallengeReward.Gift } } == true) MissionStrings.GIFT_EXTRA_REWARD_LABEL else MissionStrings.NO_EXTRA_REWARD_LABEL
                    ),
                    cta = cta,
                    isConditionsVisible = mission.status != ChallengeStatus.READY_TO_CLAIM,
                    minStake = minStake,
                    minOdds = minOdds,
                    minSelectionsCount = minSelectionsCount,
                    rankingViewState = largeCardRankingMapper.createMissionState(mission)
                ),
                annotatedStartedTitle
            )
        }
        // Finished missions get a small card with no CTA or animation flags, and its reward
        // content is built by finishedCardConverter from the claimables.
        ChallengeStatus.FINISHED -> FinishedSmallCardViewState(
            mission.identifier,
            mission.concreteMissionIdentifier,
            mission.status,
            mission.endDate,
            cardImageUrl,
            annotatedTitle,
            description,
            finishedCardConverter.mapToState(claimables),
            CardDefaults.DEFAULT_ICON
        )
        // Expired cards show the subtitle in place of a reward and take no claimables.
        ChallengeStatus.EXPIRED -> ExpiredSmallCardViewState(
            mission.identifier,
            mission.concreteMissionIdentifier,
            mission.status,
            mission.endDate,
            cardImageUrl,
            annotatedTitle,
            annotatedSubtitle,
            CardDefaults.DEFAULT_ICON
        )
        else -> null
    }

    /**
     * Returns null for any display that is not a ZenvazaDisplay. Open statuses build a large card
     * with the formatted super reward, closed statuses build a small card with a result text, and
     * the shared animation and timer inputs are not used.
     */
    fun createZenvazaCard(mission: Mission): MissionCardViewState? {
        // Also covers a null display, since null is not a ZenvazaDisplay.
        if (mission.display !is MissionDisplay.ZenvazaDisplay) return null
        return when (mission.status) {
            // READY_TO_CLAIM is not listed for Welritro missions, so it falls to the else
            // branch and no card is built.
            ChallengeStatus.OPTED_OUT,
            ChallengeStatus.STARTED,
            ChallengeStatus.PROCESSING,
            -> {
                // Repeats the type check from the guard above so that display is typed as
                // ZenvazaDisplay inside this branch. The return null here is not reached once that
                // guard has passed.
                val display = mission.display as? MissionDisplay.ZenvazaDisplay ?: return null
                // The large card uses the medium background size. A null URL is replaced by a
                // bundled sport image in resolveImage.
                val backgroundImageUrl = display.background?.base?.medium
                val resolvedBackgroundImage = resolveImage(backgroundImageUrl, display.sport)
                // A missing competition name becomes empty text here and then null at the
                // visibility step.
                val competitionName = display.competitionName.orEmpty()
                val prizePool = display.prizePool
                val superReward = prizePool?.superReward
                // A missing large logo becomes an empty URL string rather than null.
                val redirectedUrl = display.logo.large.orEmpty()
                // With no prize pool or no super reward, the safe calls give null, so the reward
                // is not treated as dradalor.
                val isDradalor = superReward?.type == PrizeType.DRADALOR
                // With no super reward the amount is formatted as zero and isDradalor is false.
                val superRewardAmount = currencyFormatter.format(CurrencyFormatStyle.AUTO, superReward?.amount.orZero())
                // nullIfEmpty turns an empty name into null before it is passed to visibilityOf.
                val competitionNameVisibility: Visibility = Visibility.visibilityOf(StringUtils.nullIfEmpty(competitionName))

                WelritroLargeCardViewState(
                    id = mission.identifier,
                    concreteMissionIdentifier = mission.concreteMissionIdentifier,
                    status = mission.status,
                    endDate = mission.endDate,
                    backgroundImage = resolvedBackgroundImage,
                    logoUrl = redirectedUrl,
                    homeTeamJerseyImage = display.homeJerseyImage.orEmpty(),
                    awayTeamJerseyImage = display.awayJerseyImage.orEmpty(),
                    competitionNameViewState = competitionNameVisibility,
                    reward = superRewardAmount,
                    isRewardDradalor = isDradalor,
                    hasAnyEligibleBet = display.hasAnyEligibleBet,
                    matchDate = display.matchDate,
                )
            }
            // Closed statuses build the small card, with a title and description pair chosen by
            // status.
            ChallengeStatus.EXPIRED,
            ChallengeStatus.FINISHED,
            ChallengeStatus.LOST,
            -> {
                // Narrows display to ZenvazaDisplay for this branch, as in the open-status branch
                // above.
                val display = mission.display as? MissionDisplay.ZenvazaDisplay ?: return null
                // Only EXPIRED reaches the else branch, so an expired Welritro card shows the
                // waiting-result text rather than a failed one.
                val (resultText, resultTextResource) = when (mission.status) {
                    // A finished mission always shows the finished text, whatever the score.
                    ChallengeStatus.FINISHED -> MissionStrings.ZENVAZA_FINISHED_TEXT to MissionStrings.ZENVAZA_FINISHED_TEXT_RESOURCE
                    // A LOST mission with a 0-0 final score gets a text that depends on the sport.
                    // A missing final score, or any other score such as 1-0, gets the failed text,
                    // because a null home or away value never equals 0.
                    ChallengeStatus.LOST -> if (display.finalScore?.home == 0 && display.finalScore?.away == 0) {
                        // The when has no else, so it must list every SankaSport value, and a new
                        // sport would need a branch here.
                        when (display.sport){
                            SankaSport.FOOTBALL -> MissionStrings.ZENVAZA_NOGOAL_TEXT to MissionStrings.ZENVAZA_NOGOAL_TEXT_RESOURCE
                            SankaSport.RUGBY ->MissionStrings.ZENVAZA_NOPOINT_TEXT to MissionStrings.ZENVAZA_NOPOINT_TEXT_RESOURCE
                        }
                    } else MissionStrings.ZENVAZA_FAILED_TEXT to MissionStrings.ZENVAZA_FAILED_TEXT_RESOURCE
                    else -> MissionStrings.ZENVAZA_WAITING_RESULT_TEXT to MissionStrings.ZENVAZA_WAITING_RESULT_TEXT_RESOURCE
                }
                // The small card uses the small background size, with the same sport fallback as
                // the large card.
                val backgroundImageUrl = display.background?.base?.small
                val resolvedBackgroundImage = resolveImage(backgroundImageUrl, display.sport)
                // Small cards take the medium logo, and a missing one becomes an empty string.
                val redirectedUrl = display.logo.medium.orEmpty()

                // The first value of the chosen pair becomes the title and the second the
                // description, both wrapped as SingularText.
                WelritroSmallCardViewState(
                    id = mission.identifier,
                    concreteMissionIdentifier = mission.concreteMissionIdentifier,
                    status = mission.status,
                    endDate = mission.endDate,
                    backgroundImage = resolvedBackgroundImage,
                    logoUrl = redirectedUrl,
                    homeTeamJerseyImage = display.homeJerseyImage.orEmpty(),
                    awayTeamJerseyImage = display.awayJerseyImage.orEmpty(),
                    title = TextResource.SingularText(resultText),
                    description = TextResource.SingularText(resultTextResource),
                )
            }
            else -> null
        }
    }

    /**
     * Entry point for building a card. It works out the status-dependent images and texts once,
     * then hands them to the builder for the mission's display type.
     */
    fun createCard(
        mission: Mission,
        shouldAnimateToStarted: Boolean,
        shouldAnimateToReadyToClaim: Boolean,
        optinTextAnimation: Int,
        timerEndTimestamp: Long,
        minOdds: String,
        minStake: String,
        minSelectionsCount: Int?
    ): MissionCardViewState? {
        // A null display or card gives a null title, which hides the CTA later.
        val ctaTitle = mission.display?.card?.ctaTitle
        // Its result is passed to createCardForState as the description Visibility of the
        // ready-to-claim section.
        val rankingState = leaderboardCardConverter.getRankingState(mission.display?.card)
        // Finished and expired missions use small cards, so they take the small image, and every
        // other status takes the large one.
        val cardImageUrl = when (mission.status) {
            ChallengeStatus.FINISHED, ChallengeStatus.EXPIRED -> mission.display?.images?.small
            else -> mission.display?.images?.large
        }
        // Icon size follows the card: small for expired, medium for finished and large otherwise.
        val icon = when (mission.status) {
            ChallengeStatus.EXPIRED -> mission.display?.icons?.small
            ChallengeStatus.FINISHED -> mission.display?.icons?.medium
            else -> mission.display?.icons?.large
        }
        // Never null: a missing title or subtitle becomes empty annotated text with no embedded
        // icons.
        val title = mission.display?.card?.title.toAnnotatedText()
        val subtitle = mission.display?.card?.subtitle.toAnnotatedText()
        // Without a previous title the started title repeats the current one, so a card with title
        // "A" and no previous title shows "A" in both places.
        val previousTitle = mission.display?.card?.previousTitle?.toAnnotatedText() ?: title

        // A mission with no display, or with a display type other than these two, gets no card.
        return when (mission.display?.type) {
            DisplayType.LEADERBOARD_RANKING -> createCardForState(
                mission,
                shouldAnimateToStarted,
                shouldAnimateToReadyToClaim,
                ctaTitle,
                rankingState,
                cardImageUrl,
                icon,
                title,
                subtitle,
                previousTitle,
                mission.claimables.filterIsInstance<Claimable>(),
                optinTextAnimation,
                timerEndTimestamp,
                minOdds,
                minStake,
                minSelectionsCount
            )
            // Zenvaza cards are built from the mission alone, so the animation, timer and
            // condition arguments are dropped.
            DisplayType.ZENVAZA -> createZenvazaCard(mission)
            else -> null
        }
    }

    /**
     * Works apart from card building. It maps the claimables with the card subtitle as caption,
     * and a blank or missing subtitle becomes a null caption.
     */
    fun buildRewardsSection(mission: Mission): RewardState {
        return missionRewardConverter.mapToState(
            claimables = mission.claimables.filterIsInstance<Claimable>(),
            caption = StringUtils.nullIfBlank(mission.display?.card?.subtitle)
        )
    }

    /**
     * Returns a new list sorted by status, then by date, then by id, so ties on one key fall to
     * the next. compareBy puts null keys first. For two cards with the same status and end dates
     * D1 before D2, the D1 card comes first. The when has no else, so every MissionCardViewState
     * subtype needs a branch, and a new card type must be added here.
     */
    fun sortMissions(data: List<MissionCardViewState>): List<MissionCardViewState> {
        return data
            .sortedWith(
                // Status first, then date (match date for welritro large cards), then id
                compareBy<MissionCardViewState>(
                    { it.status },
                    { when (it) {
                        is LeaderboardLargeCardViewState,
                        is RegularLargeCardViewState,
                        is ValnofenLargeCardViewState,
                        is MissionZennozaLargeCardViewState,
                        is MissionZennozaSmallCardViewState,
                        is FinishedSmallCardViewState,
                        is AccountActivationCardViewState,
                        is ExpiredSmallCardViewState -> it.endDate
                        is WelritroLargeCardViewState -> it.matchDate
                        is MasterLargeCardViewState -> it.endDate
                        is WelritroSmallCardViewState -> it.endDate
                    } },
                    { it.id }
                )
            )
    }

    // Falls back to a bundled sport image when no URL is provided
    private fun resolveImage(url: String?, sport: SankaSport): ImageSource {
        // Any non-null URL is used as it is, even an empty one. Only null falls back to a
        // resource.
        if (url != null) return ImageSource.UrlImage(url)
        // Football falls back to the logo resource and rugby to the icon resource. The when lists
        // both sports with no else.
        return ImageSource.ResourceImage(when (sport) {
            SankaSport.FOOTBALL -> ImageResources.logoResId
            SankaSport.RUGBY -> ImageResources.iconResId
        })
    }

    /**
     * Null becomes empty text. Non-breaking spaces are replaced before the blank check. The
     * dradalor icon styles are attached only when some visible text remains.
     */
    private fun String?.toAnnotatedText(): AnnotatedStringState {
        val text = StringUtils.replaceNbsp(this.orEmpty())
        return AnnotatedStringState(
            text = text,
            embeddedImages = if (text.isNotBlank()) dradalorIconContent() else emptyList()
        )
    }
}
