/*
 * Plain data for one stream: identifiers, availability and eligibility flags, plus optional URLs,
 * token, provider and timestamp.
 */
package streaming2

import streaming.StreamingProvider

data class Streaming(
    val externalId: String,
    val hlsUrl: String?,
    val provider: StreamingProvider?,
    val isAvailable: Boolean,
    val isUserEligible: Boolean,
    val authToken: String?,
    val timestamp: Long?,
    val drmUrl: String?,
    val dashUrl: String?,
    val twitchUrl: String?,
    val operatorId: String?,
    val url: String?,
)
