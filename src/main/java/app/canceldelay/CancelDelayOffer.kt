package app.canceldelay

/**
 * A just-placed bet that may still be cancelled: for [delay] seconds from [offerTimestampMillis].
 */
data class CancelDelayOffer(
    val delay: Long,
    val offerTimestampMillis: Long,
)
