/*
 * Pairs an IP service URL with a flag for SportRadar API use.
 */
package streaming2

data class StreamingIpInfos(
    val ipServiceUrl: String,
    val isSportRadarApi: Boolean
)
