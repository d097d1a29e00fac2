/*
 * Fetches a remote IP-service response and extracts the client IP from it, parsing JSON or XML
 * according to the caller's flag. The raw body comes from IpRemoteDataSource, and parsing runs
 * inside map, so any parse exception reaches the subscriber as the Single's error rather than
 * being thrown to the caller.
 */
package streaming.remote

import io.reactivex.Single
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.json.JSONObject
import org.xml.sax.InputSource
import streaming.intro.IpInfoRepository

class IpRepositoryImpl(
    private val ipRemoteDataSource: IpRemoteDataSource,
) : IpInfoRepository {
    override fun fetchIp(
        ipServiceUrl: String,
        useXml: Boolean,
    ): Single<String> =
        ipRemoteDataSource
            .fetchResponseBody(ipServiceUrl)
            .map { ipRawResponse -> parseIpResponse(useXml, ipRawResponse) }

    private fun parseIpResponse(
        useXml: Boolean,
        ipRawResponse: String,
    ) = when (useXml) {
        true -> parseIpFromXml(ipRawResponse)
        false -> parseIpFromJson(ipRawResponse)
    }

    /**
     * Reads the top-level "ip" string; getString throws when that key is absent, which fails the
     * Single.
     */
    private fun parseIpFromJson(ipRawResponse: String): String = JSONObject(ipRawResponse).getString("ip")

    /**
     * Each feature is set in its own runCatching, so a factory that rejects one still gets the
     * others. Only the first clientip element is read, and a response with none throws when
     * textContent is read.
     */
    private fun parseIpFromXml(ipRawResponse: String): String =
        DocumentBuilderFactory
            .newInstance()
            .apply {
                // The response comes from a remote service: external entities are not resolved
                runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
                runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                runCatching { setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
            }
            .newDocumentBuilder()
            .parse(InputSource(StringReader(ipRawResponse)))
            .getElementsByTagName(CLIENT_IP_TAG)
            .item(Companion.CLIENT_IP_TAG_POSITION)
            .textContent

    companion object {
        private const val CLIENT_IP_TAG = "clientip"
        private const val CLIENT_IP_TAG_POSITION = 0
    }
}
