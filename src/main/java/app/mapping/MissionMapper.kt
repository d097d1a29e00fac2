/*
 * Converts mission DTOs into domain Mission objects. toMission maps a top-level mission and passes
 * each child DTO, along with the parent display's raw images DTO, to toChildMission. Both methods
 * send their display DTO through the private toMissionDisplay extension, which switches on the DTO
 * subtype. Some subtypes get their own display model, seven share DefaultDisplay, and any other
 * subtype gives a null display. Status parsing, claimables, universes, opt-in modes, display types
 * and zennoza displays are handed to injected mappers and to app.promotions extension functions.
 * The mapper keeps no mutable fields and only reads the clock through systemWrapper.
 */
package app.mapping

import app.extensions.isTrue
import app.platform.SystemWrapper
import app.challenges.ChallengeStatus
import app.promotions.toFinalScore
import app.promotions.toFullscreenDisplay
import app.promotions.toMissionBannerDeposit
import app.promotions.toMissionBannerBravaTra
import app.promotions.toMissionConditions
import app.promotions.toMissionDisplayCard
import app.promotions.toMissionImages
import app.promotions.toMissionEditorialConditions
import app.promotions.toPokerBonus
import app.promotions.toWelritroBackground
import app.promotions.toZenvazaPrizePool
import com.jaldavex.core.challenge.data.dto.MissionChildDto
import com.jaldavex.core.challenge.data.dto.MissionDisplayDto
import com.jaldavex.core.challenge.data.dto.MissionDisplayImagesDto
import com.jaldavex.core.challenge.data.dto.MissionDto
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import app.zennoza.MissionZennozaDisplayMapper
import sport.SankaSport

/**
 * Each collaborator has a narrow use. displayTypeMapper is reached only from the DefaultDisplay
 * branch. missionZennozaDisplayMapper serves only the two zennoza branches. missionOptinTypeMapper
 * is called only for top-level missions, because toChildMission hard-codes optinType to null.
 */
class MissionMapper(
    private val missionUniverseMapper: UniverseMapper,
    private val systemWrapper: SystemWrapper,
    private val displayTypeMapper: BonusTypeMapper,
    private val claimableMapper: ClaimableMapper,
    private val missionZennozaDisplayMapper: MissionZennozaDisplayMapper,
    private val missionOptinTypeMapper: OptinTypeMapper,
) {

    /**
     * Absent fields map to different results. A null claimables list becomes an empty list, but
     * null children stays null rather than an empty list, so callers must tell "no children" from
     * "empty children". A null display, universe or optinType maps to null, and so does a display
     * whose subtype reaches the else branch.
     */
    fun toMission(missionDto: MissionDto): Mission {
        // Timestamps are absolute milliseconds, computed at mapping time from delays in seconds,
        // so mapping the same DTO twice yields later values. A missing delay means now. For
        // example, startDelayInS 90 with a clock of 1,000,000 gives 1,090,000. The clock is read
        // separately for start and end. Multiplying by 1000L keeps the product a Long, so large
        // delays do not overflow Int arithmetic. A null claimables list maps as empty.
        return Mission(
            identifier = missionDto.identifier,
            concreteMissionIdentifier = missionDto.concreteMissionIdentifier,
            status = ChallengeStatus.fromStatusString(missionDto.status),
            claimables = claimableMapper.toClaimables(missionDto.claimables.orEmpty()),
            display = missionDto.display?.toMissionDisplay(),
            startDate = missionDto.startDate,
            endDate = missionDto.endDate,
            startLocalTimestamp = systemWrapper.currentTimeMillis() + (missionDto.startDelayInS ?: 0) * 1000L,
            endLocalTimestamp = systemWrapper.currentTimeMillis() + (missionDto.endDelayInS ?: 0) * 1000L,
            children = missionDto.children?.map {
                // The child gets the parent's unmapped images DTO, not the mapped result. The
                // child uses it only when its own display is a MissionZennozaChildDisplayDto. When
                // the parent has no display, null is passed.
                toChildMission(it, missionDto.display?.images)
            },
            universe = missionDto.universe?.let { missionUniverseMapper.toProductUniverse(it) },
            optinType = missionDto.optinType?.let { missionOptinTypeMapper.map(it) }
        )
    }

    /**
     * Same rules as toMission, except that children and optinType are always null, so nesting
     * stops here.
     */
    private fun toChildMission(missionDto: MissionChildDto, missionImagesDto: MissionDisplayImagesDto?): Mission {
        // Each child reads the clock twice on its own, so its timestamps can sit a few
        // milliseconds after its parent's even when the delays are equal. For example, both using
        // startDelayInS 0 may still differ by the time elapsed between the calls.
        return Mission(
            identifier = missionDto.identifier,
            concreteMissionIdentifier = missionDto.concreteMissionIdentifier,
            status = ChallengeStatus.fromStatusString(missionDto.status),
            claimables = claimableMapper.toClaimables(missionDto.claimables.orEmpty()),
            display = missionDto.display?.toMissionDisplay(missionImagesDto),
            startDate = missionDto.startDate,
            endDate = missionDto.endDate,
            startLocalTimestamp = systemWrapper.currentTimeMillis() + (missionDto.startDelayInS ?: 0) * 1000L,
            endLocalTimestamp = systemWrapper.currentTimeMillis() + (missionDto.endDelayInS ?: 0) * 1000L,
            children = null,
            universe = missionDto.universe?.let { missionUniverseMapper.toProductUniverse(it) },
            optinType = null
        )
    }

    /**
     * The images parameter is used only by the zennoza child branch. It shadows the DTO
     * property, so the other branches read this.images explicitly. Top-level calls leave it null.
     */
    private fun MissionDisplayDto.toMissionDisplay(images: MissionDisplayImagesDto? = null): MissionDisplay? {
        // The field sets differ by branch. LeaderboardCasino maps no icons. ElmeMex maps both
        // banner and bannerDeposit with toMissionBannerDeposit, while CyroVan maps banner with
        // toMissionBannerBravaTra. Only the two poker branches map context through toPokerBonus.
        // CyroVan reduces its context to the single hasBetPlaceGoal flag via isTrue. Zenvaza reads
        // logo and the two team icon sets without a null check, so those DTO fields are non-null
        // types there. Its sport match ignores case, so "Football" or "FOOTBALL" both resolve to
        // SankaSport.FOOTBALL. Only the seven DefaultDisplay subtypes carry a mapped type, taken
        // from this.type. Adding a new MissionDisplayDto subtype without a branch silently yields
        // a null display.
        return when (this) {
            is MissionDisplayDto.PokerBonusMissionDisplayDto -> MissionDisplay.PokerBonusMissionDisplay(
                context = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay()
            )
            is MissionDisplayDto.PokerCyroVanMissionDisplayDto -> MissionDisplay.PokerCyroVanDisplay(
                context = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay()
            )
            is MissionDisplayDto.ElmeMexDisplayDto -> MissionDisplay.ElmeMexMissionDisplay(
                icons = icons?.toMissionImages(),
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                banner = banner?.toMissionBannerDeposit(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay()
            )
            is MissionDisplayDto.CyroVanDisplayDto -> MissionDisplay.CyroVanMissionDisplay(
                icons = icons?.toMissionImages(),
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
                banner = this.banner?.toMissionBannerBravaTra(),
                hasBetPlaceGoal = this.context?.hasBetPlaceGoal.isTrue
            )
            is MissionDisplayDto.LeaderboardCasinoDisplayDto -> MissionDisplay.LeaderboardCasinoMissionDisplay(
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay()
            )
            is MissionDisplayDto.ZenvazaDisplayDto -> MissionDisplay.ZenvazaDisplay(
                // Unknown sport values fall back to football
                sport = SankaSport.values().firstOrNull { it.name.equals(sport, true) } ?: SankaSport.FOOTBALL,
                logo = logo.toMissionImages(),
                iconsHome = iconsHome.toMissionImages(),
                iconsAway = iconsAway.toMissionImages(),
                competitionName = competitionName,
                prizePool = prizePool?.toZenvazaPrizePool(),
                hasAnyEligibleBet = hasAnyEligibleBet,
                matchIsLiveOrOver = matchIsLiveOrOver,
                finalScore = finalScore?.toFinalScore(),
                background = background?.toWelritroBackground(),
                matchDate = matchDate,
                homeJerseyImage = homeTeamJerseyImage,
                awayJerseyImage = awayTeamJerseyImage
            )
            is MissionDisplayDto.NoneDisplayDto,
            is MissionDisplayDto.RegularDisplayDto,
            is MissionDisplayDto.StarDisplayDto,
            is MissionDisplayDto.ValnofenDisplayDto,
            is MissionDisplayDto.AccountDisplayDto,
            is MissionDisplayDto.MasterDisplayDto,
            is MissionDisplayDto.LeaderboardDisplayDto -> MissionDisplay.DefaultDisplay(
                type = displayTypeMapper.map(this.type),
                icons = icons?.toMissionImages(),
                images = this.images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )

            is MissionDisplayDto.MissionZennozaDisplayDto -> {
                // The parent zennoza display gets no inherited images.
                missionZennozaDisplayMapper.toMissionZennozaDisplay(this)
            }

            is MissionDisplayDto.MissionZennozaChildDisplayDto -> {
                // Here images is the parameter, the parent's images DTO. It is null for any
                // top-level call, because toMission calls toMissionDisplay without an argument.
                missionZennozaDisplayMapper.toMissionZennozaChildDisplay(this, images)
            }

            else -> null
        }
    }

}
