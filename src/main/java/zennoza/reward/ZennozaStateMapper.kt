/*
 * Converts a ladder details DTO into one LadderStatus variant for the UI. toUiState first asks
 * isTimedOut whether a STARTED ladder should be shown as FINISHED, then dispatches on the status
 * to one private builder per variant. Each builder reads the same display fields through null-safe
 * chains that fall back to empty strings or empty lists, parses the start and end dates with
 * DateTimeParser, and hands levels, children and rewards to the three injected mappers. Only the
 * ready-to-claim builder uses the progress bars given to toUiState, and the class keeps no mutable
 * state between calls.
 */
package zennoza.reward

import app.extensions.BooleanUtils
import app.extensions.DateTimeParser
import app.elveto.LadderStatus
import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaDetailsDto
import zennoza.progress.ZennozaChildProgressBar
import status.ChildStatus
import zennoza.ZennozaStatus
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

class ZennozaStateMapper(
    private val zennozaRewardMapper: ZennozaRewardMapper,
    private val zennozaChildMapper: ZennozaChildMapper,
    private val zennozaLevelMapper: LevelMapper,
) {
    /**
     * Only a STARTED ladder can time out, and only when every child is FINISHED or EXPIRED and the
     * ladder's end date comes before the next step's start date.
     */
    private fun isTimedOut(dto: ZennozaDetailsDto): Boolean {
        if (dto.status == ZennozaStatus.STARTED) {
            // all on an empty children list is true, so a ladder with no children still reaches
            // the date check. A null list gives null, which is passed to BooleanUtils.isTrue.
            val childrenAreFinished = dto.children?.all {
                it.status in listOf(ChildStatus.FINISHED, ChildStatus.EXPIRED)
            }
            if (BooleanUtils.isTrue(childrenAreFinished)) {
                val endTimestampInMs = DateTimeParser.parse(dto.endDate)
                val timerEndTimestampInMs =
                    DateTimeParser.parse(dto.display?.nextStepStartDate)
                // The comparison is strict: endDate parsed to 1_000 and nextStepStartDate to 2_000
                // gives true, so the ladder ends before another step could open. Equal values give
                // false, and the ladder stays STARTED.
                return endTimestampInMs < timerEndTimestampInMs
            }
        }
        return false
    }

    fun toUiState(
        zennozaDetailsDto: ZennozaDetailsDto,
        zennozaChildrenProgressBar: List<ZennozaChildProgressBar>,
        lastLevelSeenInLadder: Int,
    ): LadderStatus {
        // A timed-out STARTED ladder is rerouted to the finished builder, so the UI never shows a
        // started ladder whose next step can no longer begin.
        val status = if (isTimedOut(zennozaDetailsDto)) ZennozaStatus.FINISHED else zennozaDetailsDto.status
        return when (status) {
            // The opted-out builder is the only one that ignores lastLevelSeenInLadder. The
            // progress bars reach only the READY_TO_CLAIM branch.
            ZennozaStatus.OPTED_OUT -> toOptedOutState(zennozaDetailsDto)
            ZennozaStatus.STARTED -> toStartedState(zennozaDetailsDto, lastLevelSeenInLadder)
            ZennozaStatus.PROCESSING -> toProcessingState(zennozaDetailsDto, lastLevelSeenInLadder)
            ZennozaStatus.READY_TO_CLAIM -> toReadyToClaimState(
                zennozaDetailsDto,
                zennozaChildrenProgressBar,
                lastLevelSeenInLadder,
            )
            ZennozaStatus.FINISHED -> toFinishedState(zennozaDetailsDto, lastLevelSeenInLadder)
            // Any status not matched above maps to LadderNone rather than failing.
            ZennozaStatus.EXPIRED -> toExpiredState(zennozaDetailsDto, lastLevelSeenInLadder)
            else -> LadderStatus.LadderNone
        }
    }

    /**
     * The expired variant carries no reward and no backgroundUrl, only the bannerUrl.
     */
    private fun toExpiredState(
        dto: ZennozaDetailsDto,
        lastLevelSeenInLadder: Int,
    ): LadderStatus.LadderExpired {
        // Each missing string field becomes an empty string, so the UI never gets null text or
        // links.
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        val background = dto.display?.image?.bannerUrl.orEmpty()
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        // When display or its levels are null, the ladder gets an empty level list instead of
        // null.
        val levels = dto.display?.levels?.map { zennozaLevelMapper.map(it) }.orEmpty()
        val children = dto.children?.map { zennozaChildMapper.toDomain(it) }.orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        // An expired ladder is always reported with areAllLevelsWon false, whatever its children's
        // statuses are.
        return LadderStatus.LadderExpired(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            children = children,
            levels = levels,
            lastLevelSeenInLadder = lastLevelSeenInLadder,
            areAllLevelsWon = false,
            bannerUrl = background,
            ctaLabel = cta,
        )
    }

    /**
     * This builder is used both for a FINISHED status and for a STARTED ladder that isTimedOut
     * rerouted.
     */
    private fun toFinishedState(
        dto: ZennozaDetailsDto,
        lastLevelSeenInLadder: Int,
    ): LadderStatus.LadderFinished {
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        val background = dto.display?.image?.bannerUrl.orEmpty()
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        val levels = dto.display?.levels?.map { zennozaLevelMapper.map(it) }.orEmpty()
        val children = dto.children?.map { zennozaChildMapper.toDomain(it) }.orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        // Only FINISHED counts as won. With children [FINISHED, EXPIRED] the result is false, and
        // with [FINISHED, FINISHED] it is true. An empty list makes all true, while a null list
        // passes null to BooleanUtils.isTrue.
        val areAllLevelsWon = BooleanUtils.isTrue(dto.children?.all { it.status == ChildStatus.FINISHED })
        return LadderStatus.LadderFinished(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            children = children,
            levels = levels,
            lastLevelSeenInLadder = lastLevelSeenInLadder,
            areAllLevelsWon = areAllLevelsWon,
            bannerUrl = background,
            ctaLabel = cta,
        )
    }

    /**
     * The opted-out variant holds only identity, links, dates, reward and CTA. Levels, children
     * and images are not mapped here.
     */
    private fun toOptedOutState(dto: ZennozaDetailsDto): LadderStatus.LadderOptedOut {
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        // The reward DTO is passed as it stands, so any null handling is left to
        // zennozaRewardMapper.
        val reward = zennozaRewardMapper.map(dto.reward)
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        return LadderStatus.LadderOptedOut(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            reward = reward,
            ctaLabel = cta,
        )
    }

    private fun toProcessingState(
        dto: ZennozaDetailsDto,
        lastLevelSeenInLadder: Int,
    ): LadderStatus.LadderProcessing {
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        // In-progress states take backgroundUrl from image.large and bannerUrl from
        // image.bannerUrl. Finished and expired states have only the bannerUrl.
        val background = dto.display?.image?.large.orEmpty()
        val background2 = dto.display?.image?.bannerUrl.orEmpty()
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        val reward = zennozaRewardMapper.map(dto.reward)
        val levels = dto.display?.levels?.map { zennozaLevelMapper.map(it) }.orEmpty()
        val children = dto.children?.map { zennozaChildMapper.toDomain(it) }.orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        // Processing has the same fields as ready-to-claim, but its children are mapped without
        // progress-bar data.
        return LadderStatus.LadderProcessing(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            children = children,
            levels = levels,
            lastLevelSeenInLadder = lastLevelSeenInLadder,
            backgroundUrl = background,
            bannerUrl = background2,
            ctaLabel = cta,
            reward = reward,
        )
    }

    /**
     * This is the only builder that enriches children with progress-bar data, matched by child
     * identifier.
     */
    private fun toReadyToClaimState(
        dto: ZennozaDetailsDto,
        progressBars: List<ZennozaChildProgressBar>,
        lastLevelSeenInLadder: Int,
    ): LadderStatus.LadderReadyToClaim {
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        val background = dto.display?.image?.large.orEmpty()
        val background2 = dto.display?.image?.bannerUrl.orEmpty()
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        val reward = zennozaRewardMapper.map(dto.reward)
        val levels = dto.display?.levels?.map { zennozaLevelMapper.map(it) }.orEmpty()
        val children = dto.children
            ?.map { childDto ->
                val childLevelUnlocked = progressBars.firstOrNull {
                    childDto.identifier == it.id
                }
                // Children are kept in their DTO order. progressBars only annotates the children
                // and never adds or drops one.
                zennozaChildMapper.toDomain(childDto, childLevelUnlocked)
            }
            .orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        return LadderStatus.LadderReadyToClaim(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            children = children,
            levels = levels,
            lastLevelSeenInLadder = lastLevelSeenInLadder,
            backgroundUrl = background,
            bannerUrl = background2,
            ctaLabel = cta,
            reward = reward,
        )
    }

    /**
     * This is the only builder that passes nextStepStartDate, the same date isTimedOut compares
     * against.
     */
    private fun toStartedState(
        dto: ZennozaDetailsDto,
        lastLevelSeenInLadder: Int,
    ): LadderStatus.LadderStarted {
        val firstStepId = dto.identifier.orEmpty()
        val firstStepLogo = dto.display?.logo?.medium.orEmpty()
        val firstStepAppLink = dto.display?.card?.appLink.orEmpty()
        val background = dto.display?.image?.large.orEmpty()
        val background2 = dto.display?.image?.bannerUrl.orEmpty()
        val cta = dto.display?.card?.ctaLabel.orEmpty()
        val reward = zennozaRewardMapper.map(dto.reward)
        val levels = dto.display?.levels?.map { zennozaLevelMapper.map(it) }.orEmpty()
        val children = dto.children?.map { zennozaChildMapper.toDomain(it) }.orEmpty()
        val startDate = DateTimeParser.parse(dto.startDate)
        val endDate = DateTimeParser.parse(dto.endDate)
        // Unlike startDate and endDate, this value is passed on as the raw string without parsing,
        // and it may be null when display or the date is missing.
        val nextStepStartDate = dto.display?.nextStepStartDate

        return LadderStatus.LadderStarted(
            identifier = firstStepId,
            logo = firstStepLogo,
            appLink = firstStepAppLink,
            startTimestampInMs = startDate,
            endTimestampInMs = endDate,
            children = children,
            levels = levels,
            lastLevelSeenInLadder = lastLevelSeenInLadder,
            backgroundUrl = background,
            bannerUrl = background2,
            ctaLabel = cta,
            reward = reward,
            nextStepStartDate = nextStepStartDate,
        )
    }
}
