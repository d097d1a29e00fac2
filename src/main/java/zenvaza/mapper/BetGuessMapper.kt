/*
 * Turns one BetGuessDto and the ZenvazaDetailsDto that holds it into a list of BetGuess domain
 * objects. mapBetGuesses is the entry point and decides how many guesses to emit from the DTO's
 * winning time ranges. Each guess is built by mapBetGuess, which passes time ranges to
 * TimeRangeMapper and reward details to RewardDetailsMapper, and takes a logo from the details'
 * team icons. The only state is the two injected mappers.
 */
package zenvaza.mapper

import app.betting.match.BetGuess
import app.betting.match.BetGuessStatus
import app.betting.match.TimeRange
import app.model.GuessStatus
import app.model.TeamSide
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.BetGuessDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto

class BetGuessMapper(
    private val timeRangeMapper: TimeRangeMapper,
    private val rewardDetailsMapper: RewardDetailsMapper,
) {
    /**
     * Returns the large icon of the chosen side, or null when the side is null or that icon is
     * null or blank, so no empty string reaches BetGuess.logoUrl.
     */
    private fun teamName(side: TeamSide?, dto: ZenvazaDetailsDto): String? {
        return when (side) {
            TeamSide.HOME -> dto.iconsHome.large
            TeamSide.AWAY -> dto.iconsAway.large
            null -> null
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * The when has no else, so it must name every GuessStatus value, and any new value needs a
     * branch here.
     */
    private fun mapStatus(status: GuessStatus) = when(status) {
        GuessStatus.PENDING -> BetGuessStatus.PENDING
        GuessStatus.VALIDATED -> BetGuessStatus.VALIDATED
        GuessStatus.MAX_REACHED -> BetGuessStatus.MAX_REACHED
        GuessStatus.LOST_GUESS -> BetGuessStatus.LOST_GUESS
        GuessStatus.LOST -> BetGuessStatus.LOST
        GuessStatus.WON -> BetGuessStatus.WON
    }
    private fun mapBetGuess(dto: BetGuessDto, winningTimeRange: TimeRange?, zenvazaDetailsDto: ZenvazaDetailsDto) =
        BetGuess(
            playerName = dto.playerName,
            status = mapStatus(dto.status),
            betId = dto.betId,
            selectionId = dto.selectionId,
            timeRange = dto.timeRange?.let { timeRangeMapper.mapTimeRange(it) },
            rewardDetails = dto.rewardDetails?.let { rewardDetailsMapper.mapRewardDetails(it) },
            winningTimeRange = winningTimeRange,
            odds = dto.odds,
            logoUrl = teamName(dto.selectionSide, zenvazaDetailsDto)
        )

    /**
     * Every BetGuess built here shares all fields except winningTimeRange; for example, two
     * winning ranges give two guesses that differ only in that field.
     */
    fun mapBetGuesses(betGuessDto: BetGuessDto, zenvazaDetailsDto: ZenvazaDetailsDto): List<BetGuess> =
        buildList {
            val winningTimeRanges = betGuessDto.winningTimeRanges
            // A null list yields one guess with no winning range, but an empty non-null list
            // yields an empty result.
            if (winningTimeRanges != null) {
                winningTimeRanges.forEach { tr ->
                    add(mapBetGuess(betGuessDto, timeRangeMapper.mapTimeRange(tr), zenvazaDetailsDto))
                }
            } else {
                add(mapBetGuess(betGuessDto, null, zenvazaDetailsDto))
            }
        }
}
