/*
 * Holds the three lists of a unified cashout response and turns them into one Cashout per bet. For
 * each bet, it links matches to scoreboards by live event id and converts the bet using that map.
 * It then keeps the states whose stakeId equals the bet's id and derives the multiple, live and
 * ended flags.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout
import com.jaldavex.androidsportmodule.domain.cashout.model.toDomain
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.data.cashout.v3.CashoutStateDto
import app.extensions.orFalse

data class UnifiedCashoutDto(
    val cashOutBets: List<CashoutBetDto>? = null,
    val scoreboards: List<Scoreboard>? = null,
    val cashOutStates: List<CashoutStateDto>? = null
)

fun UnifiedCashoutDto.toDomain(): List<Cashout> {
    val cashouts = mutableListOf<Cashout>()
    val matchIdToScoreboard = mutableMapOf<Int, Scoreboard>()
    cashOutBets?.forEach { cashoutBet ->
        // Link each match of the bet to the scoreboard of its live event
        cashoutBet.details?.forEach {
            scoreboards?.forEach { scoreboard ->
                if (it.selectionResources?.liveEventId == scoreboard.liveId) {
                    it.matchId?.let { matchId ->
                        matchIdToScoreboard[matchId.toInt()] = scoreboard
                    }
                }
            }
        }
        val domainCashoutBet = cashoutBet.toDomain(matchIdToScoreboard)
        // A null states list gives an empty list here rather than null.
        val cashoutStates = cashOutStates
            ?.filter {
                it.stakeId == domainCashoutBet.cashoutBetId
            }
            ?.map { it.toDomain() }.orEmpty()

        cashouts.add(
            Cashout(
                cashoutBet = domainCashoutBet,
                cashoutStates = cashoutStates,
                isMultiple = cashoutBet.details?.size?.let { detailsCount -> detailsCount > 1 } == true,
                isLive = cashoutBet.isLive.orFalse(),
                isEnded = cashoutBet.details?.isNotEmpty() == true
                        && cashoutBet.details.all { it.endedBetDetailInfo != null }
            )
        )
    }
    return cashouts
}
