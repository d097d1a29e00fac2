/*
 * Maps a ZenvazaDetailsDto to one of the MatchState variants, chosen by the challenge status. map
 * dispatches on the status. Each variant builder fills the shared fields through the same private
 * helpers: identifier, icon URLs, conditions, sport, both rewards, background and bet guesses. It
 * then adds the fields only that variant has. Statuses that map does not list yield null, so
 * callers must handle a null result. All work is delegated to the injected mappers, and nothing is
 * kept between calls.
 */
package zenvaza.mapper

import app.betting.match.Background
import app.betting.match.Conditions
import app.betting.match.FinalScore
import app.betting.match.WelritroImage
import app.betting.match.MatchState
import app.model.ChallengeStatus
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto

class ZenvazaDetailsMapper(
    private val timeRangeMapper: TimeRangeMapper,
    private val betGuessMapper: BetGuessMapper,
    private val rewardMapper: RewardMapper,
    private val sportTypeMapper: SportTypeMapper,
) {
    /**
     * A missing background gives null, while a background without a base gives an image whose
     * medium and large URLs are both null.
     */
    private fun mapBackground(dto: ZenvazaDetailsDto): Background? =
        dto.background?.let {
            Background(image = WelritroImage(it.base?.medium, it.base?.large))
        }

    /**
     * Flattens the guesses: each BetGuessDto may yield zero, one or several BetGuess objects, and
     * a null betGuesses list yields an empty list. The whole dto is passed down so the team icons
     * can be read for logos.
     */
    private fun mapBetGuessList(dto: ZenvazaDetailsDto) = buildList {
        dto.betGuesses.orEmpty().forEach { betGuessDto ->
            addAll(betGuessMapper.mapBetGuesses(betGuessDto, dto))
        }
    }

    /**
     * Inside with, the unqualified names read from dto.conditions, so each Conditions field is
     * copied by the same name.
     */
    private fun mapStatistics(dto: ZenvazaDetailsDto): Conditions =
        with(dto.conditions) {
            Conditions(
                maxGuesses = maxGuesses,
                marketId = marketId,
                minStake = minStake,
                timeRangeDuration = timeRangeDuration,
                superRewardGuesses = superRewardGuesses,
                tncUrl = tncUrl,
                sportId = sportId,
                competitionId = competitionId,
                matchId = matchId
            )
        }

    /**
     * A null finalScore becomes a score of 0 to 0, so Finished always carries a score.
     */
    private fun mapFinalScore(dto: ZenvazaDetailsDto): FinalScore =
        dto.finalScore?.let { FinalScore(it.home, it.away) }
            ?: FinalScore(home = 0, away = 0)

    /**
     * Serves both FINISHED and LOST; isLost is the only field that tells them apart. Null logo and
     * icon URLs become empty strings here, as in every variant.
     */
    private fun mapFinishedDetails(dto: ZenvazaDetailsDto) = MatchState.Finished(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapStatistics(dto),
        sport = sportTypeMapper.mapSportType(dto.sport),
        guessReward = rewardMapper.mapReward(dto.prizePool.guessReward),
        superReward = rewardMapper.mapReward(dto.prizePool.superReward),
        background = mapBackground(dto),
        isLost = dto.status == ChallengeStatus.LOST,
        score = mapFinalScore(dto),
        betGuesses = mapBetGuessList(dto),
    )

    /**
     * OptedOut adds the match date, and null matchIsLiveOrOver or hasAnyEligibleBet flags become
     * false.
     */
    private fun mapOptedOutDetails(dto: ZenvazaDetailsDto): MatchState.OptedOut {
        return MatchState.OptedOut(
            identifier = dto.challengeId,
            logoUrl = dto.logo.large.orEmpty(),
            iconHomeUrl = dto.iconsHome.large.orEmpty(),
            iconAwayUrl = dto.iconsAway.large.orEmpty(),
            conditions = mapStatistics(dto),
            sport = sportTypeMapper.mapSportType(dto.sport),
            guessReward = rewardMapper.mapReward(dto.prizePool.guessReward),
            superReward = rewardMapper.mapReward(dto.prizePool.superReward),
            background = mapBackground(dto),
            betGuesses = mapBetGuessList(dto),
            matchDate = dto.matchDate,
            matchIsLiveOrOver = dto.matchIsLiveOrOver ?: false,
            hasAnyEligibleBet = dto.hasAnyEligibleBet ?: false,
        )
    }

    /**
     * A null matchId becomes 0.
     */
    private fun mapProcessingDetails(dto: ZenvazaDetailsDto) = MatchState.Processing(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapStatistics(dto),
        sport = sportTypeMapper.mapSportType(dto.sport),
        guessReward = rewardMapper.mapReward(dto.prizePool.guessReward),
        superReward = rewardMapper.mapReward(dto.prizePool.superReward),
        background = mapBackground(dto),
        betGuesses = mapBetGuessList(dto),
        matchId = dto.matchId ?: 0,
    )

    /**
     * ReadyToClaim carries only the shared fields and nothing specific to its state.
     */
    private fun mapReadyToClaimDetails(dto: ZenvazaDetailsDto) = MatchState.ReadyToClaim(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapStatistics(dto),
        sport = sportTypeMapper.mapSportType(dto.sport),
        guessReward = rewardMapper.mapReward(dto.prizePool.guessReward),
        superReward = rewardMapper.mapReward(dto.prizePool.superReward),
        background = mapBackground(dto),
        betGuesses = mapBetGuessList(dto)
    )

    /**
     * Started is the only variant that maps the challenge's time ranges, and a null list becomes
     * empty. It also takes startDate and matchDate as given, with matchId defaulting to 0 and
     * matchIsLiveOrOver to false.
     */
    private fun mapStartedDetails(dto: ZenvazaDetailsDto) = MatchState.Started(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapStatistics(dto),
        sport = sportTypeMapper.mapSportType(dto.sport),
        guessReward = rewardMapper.mapReward(dto.prizePool.guessReward),
        superReward = rewardMapper.mapReward(dto.prizePool.superReward),
        background = mapBackground(dto),
        timeRanges = dto.timeRanges.orEmpty().map(timeRangeMapper::mapTimeRange),
        betGuesses = mapBetGuessList(dto),
        matchId = dto.matchId ?: 0,
        matchDate = dto.matchDate,
        matchIsLiveOrOver = dto.matchIsLiveOrOver ?: false,
        startDate = dto.startDate
    )

    /**
     * Because of the else branch the result type is nullable, and any status not listed below maps
     * to null instead of a state.
     */
    fun map(zenvazaDetailsDto: ZenvazaDetailsDto) = when (zenvazaDetailsDto.status) {
        ChallengeStatus.STARTED -> mapStartedDetails(zenvazaDetailsDto)
        // Both statuses go to the same builder, which sets isLost only for LOST.
        ChallengeStatus.FINISHED, ChallengeStatus.LOST -> mapFinishedDetails(zenvazaDetailsDto)
        ChallengeStatus.READY_TO_CLAIM -> mapReadyToClaimDetails(zenvazaDetailsDto)
        ChallengeStatus.PROCESSING -> mapProcessingDetails(zenvazaDetailsDto)
        ChallengeStatus.OPTED_OUT -> mapOptedOutDetails(zenvazaDetailsDto)
        else -> null // Other statuses are not mapped.
    }
}
