package streaming.intro

import io.reactivex.Single

/**
 * Asks an IP detection service for the user's IP (its answer is XML or JSON).
 */
interface IpInfoRepository {
    fun fetchIp(ipServiceUrl: String, useXml: Boolean): Single<String>
}
