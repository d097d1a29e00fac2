/*
 * Tests ServerStateApiClient against a fixed JSON body that an interceptor returns for any
 * request. The mapper is set up for French texts and a back-office configuration with application
 * 7 in the sport universe. A "ko" status is expected to block this app only when an app_details
 * entry names application 7; otherwise, or with status "ok", the state is AvailableState.
 */
package app.serverstate2

import app.locale.LanguageCodeStore
import app.serverstate3.ServerStateDisplay
import app.serverstate3.ServerStateMapper
import app.serverstate3.ServerStateResult
import app.serverstate3.SportsUniverse
import com.squareup.moshi.Moshi
import config.BackOfficeConstants
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerStateApiClientTest {

    /**
     * Each call gets its own client whose interceptor answers 200 with the given json. The url
     * only reaches that interceptor.
     */
    private fun client(json: String) = ServerStateApiClient(
        httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build(),
        url = "http://state.test/server-state.json",
        moshi = Moshi.Builder().build(),
        mapper = ServerStateMapper(LanguageCodeStore("fr"), BackOfficeConstants("android", "sport", 7, "sport")),
    )

    /**
     * Two app_details entries, application 7 in sport and 99 in casino. Only a fr text exists,
     * matching the LanguageCodeStore code.
     */
    private val blockedSport = """{"status":"ko",
        "app_details":[{"brand":"j","application":"7","universe":"sport","platform":"Android"},
                       {"brand":"j","application":"99","universe":"casino","platform":"Android"}],
        "languages":{"fr":{"title":"Maintenance","text":"Revenez vite"}}}"""

    @Test
    fun aMaintenanceOfThisAppBlocksItsUniversesOnly() {
        val result = client(blockedSport).getServerState().blockingGet()

        // The display takes text, then title, from languages.fr and leaves its other two values
        // null. The blocked universes hold only SportsUniverse, not the casino of application 99.
        assertEquals(
            ServerStateResult.KO(ServerStateDisplay("Revenez vite", "Maintenance", null, null), listOf(SportsUniverse)),
            result,
        )
    }

    @Test
    fun otherAppsMaintenanceOrAnOkStatusLeaveItAvailable() {
        // Replacing "7" with "8" leaves no app_details entry for application 7.
        val otherApp = blockedSport.replace("\"7\"", "\"8\"")

        assertEquals(ServerStateResult.AvailableState, client(otherApp).getServerState().blockingGet())
        // The same entries with status "ok" are expected to block nothing.
        assertEquals(ServerStateResult.AvailableState, client(blockedSport.replace("\"ko\"", "\"ok\"")).getServerState().blockingGet())
    }
}
