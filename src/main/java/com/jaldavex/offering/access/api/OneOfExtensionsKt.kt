/*
 * Nullable getters for four message fields of a live match state, usable on both messages and
 * builders. Each checks its has-method first, so an unset field gives null rather than an empty
 * default message: first reads current period score, second current score, third live actions,
 * fourth penalty score.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.ContestantPair
import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchStateOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.LiveStatus
import com.jaldavex.offering.access.api.AccessApiProto.Period

fun LiveMatchStateOrBuilder.getFirstOrNull(): Period? {
    return if (hasCurrentPeriodScore()) {
        this.currentPeriodScore
    } else {
        null
    }
}

fun LiveMatchStateOrBuilder.getSecondOrNull(): ContestantPair? {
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

fun LiveMatchStateOrBuilder.getFourthOrNull(): ContestantPair? {
    return if (hasPenaltyScore()) {
        this.penaltyScore
    } else {
        null
    }
}
