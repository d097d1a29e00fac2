package com.jaldavex.offering.access.api

/**
 * Each getter here returns null for an unset field instead of a default instance.
 */
fun LiveMatchStateOrBuilder.getFirstOrNull(): Period? {
    return if (hasCurrentPeriodScore()) {
        this.currentPeriodScore
    } else {
        null
    }
}

fun LiveMatchStateOrBuilder.getSecondOrNull(): Detail? {
    return if (hasCurrentScore()) {
        this.currentScore
    } else {
        null
    }
}

fun LiveMatchStateOrBuilder.getThirdOrNull(): LiveStatus? {
    return if (hasLiveActions()) {
        this.liveActions
    } else {
        null
    }
}

/**
 * Same Detail type as getSecondOrNull, but read from the penalty score.
 */
fun LiveMatchStateOrBuilder.getFourthOrNull(): Detail? {
    return if (hasPenaltyScore()) {
        this.penaltyScore
    } else {
        null
    }
}
