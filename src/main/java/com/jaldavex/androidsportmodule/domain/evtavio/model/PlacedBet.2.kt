package com.jaldavex.androidsportmodule.domain.evtavio.model

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetDto

/**
 * Missing numbers default to 0.0 and missing flags to false.
 */
fun PlacedBetDto.toDomain(): PlacedBet {
    // Null selections become an empty list. Then isEntireBetIsCancelled is true, because all()
    // holds on an empty list, and no bet-type flag is set.
    val selections = betSelections?.map { it.toDomain() } ?: emptyList()
    // Two wins and a cancel make the bet entirely winning. Cancels alone make it cancelled, not
    // winning. One selection with systemBetInfo set matches no bet-type flag.
    return PlacedBet(
        selections = selections,
        initialAmount = initialAmount ?: 0.0,
        amount = amount ?: 0.0,
        betId = identifier,
        date = date,
        odds = odds ?: 0.0,
        betReferenceNumber = reference,
        isAvailableForCashOut = isAvailableForCashOut == true,
        hasEndedBet = endedBetInfo != null,
        endedBetWinnings = endedBetInfo?.winnings ?: 0.0,
        endedTotalWinnings = endedBetInfo?.totalWinnings ?: 0.0,
        totalPossibleWinnings = ongoingBetInfo?.totalPossibleWinnings ?: 0.0,
        possibleWinnings = ongoingBetInfo?.possibleWinnings ?: 0.0,
        performedCashOuts = performedCashOutsInfo?.performedCashOutInfoList?.map { it.toDomain() } ?: emptyList(),
        anyCashOutDone = performedCashOutsInfo?.cashOutStakeSummary?.isAnyCashOutDone == true,
        betTotallyCashedOut = performedCashOutsInfo?.cashOutStakeSummary?.isBetTotallyCashedOut == true,
        cashedOutStakeAmount = performedCashOutsInfo?.cashOutStakeSummary?.cashedOutStakeAmount ?: 0.0,
        isMultipleBoostApplied = isMultipleBoostApplied == true,
        multipleBoostAmount = multipleBoostInfo?.amount ?: 0.0,
        multipleBoostPercent = multipleBoostInfo?.percent ?: 0.0,
        systemBetInfo = systemBetInfo?.toDomain(),
        isSingle = selections.size == 1 && systemBetInfo == null,
        isMultipleWithoutSystem = selections.size > 1 && systemBetInfo == null,
        isMultipleWithSystem = selections.size > 1 && systemBetInfo != null,
        isEntireBetIsWinning = (
            selections.any { it.isWin } &&
                selections.all { it.isWin || it.isCancel }
            ),
        isAnySelectionLost = selections.any { it.isLose },
        isEntireBetIsCancelled = selections.all { it.isCancel },
        isInProgress = selections.any { it.isLive },
        isDradalor = isDradalor == true,
        hasBoost = hasBoost == true
    )
}
