package com.jaldavex.offering.access.api

/**
 * Null when details is unset; the plain getter would return a default instance instead of null.
 */
fun LiveStatusOrBuilder.getIfSet(): BetStatus? {
    return if (hasDetails()) {
        this.details
    } else {
        null
    }
}
