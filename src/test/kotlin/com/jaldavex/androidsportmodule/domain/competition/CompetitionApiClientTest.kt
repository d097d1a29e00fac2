/*
 * Checks two things of the competition client. The events-count call must put the sport,
 * competition and date filters into the query of one request, and take its total from the reply's
 * Content-Range header. A competition response with no season must give null season ids. client()
 * builds the whole client around one Retrofit whose OkHttp interceptor answers every call
 * in-process and records each URL in requests, so the count test can inspect exactly what was
 * sent.
 */
package com.jaldavex.androidsportmodule.domain.competition

import app.common.sdk.network.NetworkManager
import app.common.utils.preferences.AppSharedPreferences
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioApiClient
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioListUpdater
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import config.BackOfficeConstants
import error.logging.ErrorReporter
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import shared.base.user.UserManager
import java.util.Calendar
import java.util.GregorianCalendar

/** A sport's competitions: the events count asked for the paging total, and the competition read from a response. */
@RunWith(RobolectricTestRunner::class)
class CompetitionApiClientTest {

    /**
     * Each URL is added by the interceptor in client(), one entry per request, in call order.
     * JUnit makes a new test instance for each test, so the list starts empty every time.
     */
    private val requests = mutableListOf<HttpUrl>()

    /** The user's codes are unknown, so the CDN is not used. */
    private fun client(): CompetitionApiClient {
        // Answers each call itself with a 200, an empty body and a Content-Range whose total after
        // the slash is 12. No request reaches the network.
        val answer = Interceptor { chain ->
            requests += chain.request().url
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .header("Content-Range", "Item 0-0/12")
                .body("".toResponseBody())
                .build()
        }
        // The CDN check goes through the shown http base address, which the interceptor answers
        // like any other.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://events.test/")
            .client(OkHttpClient.Builder().addInterceptor(answer).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val context = RuntimeEnvironment.getApplication()
        // The lists manager gets its own client built on the same Retrofit, so any call it makes
        // is also answered and recorded by the interceptor.
        val meldaLioManager = MeldaLioManager(
            AppSharedPreferences(context),
            MeldaLioListUpdater.Provider(ErrorReporter(emptySet()), MeldaLioApiClient(retrofit)),
            AppLifecycleObserver(),
            NetworkManager(context)
        )
        val userManager = UserManager(UnknownCountry, UnknownSite, UnknownLanguage)
        // The same Retrofit fills both of the first two arguments. Whichever one the client uses
        // for a call, the interceptor answers it.
        return CompetitionApiClient(
            retrofit,
            retrofit,
            CacheKeyHelper(BackOfficeConstants("android", "sport", 1, "sport"), meldaLioManager, userManager)
        )
    }

    @Test
    fun theCountOfASportsEventsIsAskedForThatSportItsCompetitionsAndDates() {
        // blockingGet waits for the single emitted count, so the request is already in requests
        // when the checks below run.
        val count = client()
            .getCompetitionBySportForIdCount(1, listOf(3, 7), listOf(GregorianCalendar(2024, Calendar.MAY, 4).time))
            .blockingGet()

        // single() also fails the test if the call made no request or more than one.
        val url = requests.single()
        assertEquals(listOf("1"), url.queryParameterValues("sportIds"))
        // Each id in the list becomes its own repeated competitionIds parameter, kept in list
        // order.
        assertEquals(listOf("3", "7"), url.queryParameterValues("competitionIds"))
        // The date is sent as year-month-day digits, with no time part.
        assertEquals(listOf("2024-05-04"), url.queryParameterValues("date"))
        // The header "Item 0-0/12" yields 12. The count comes from the total after the slash, not
        // from the empty body or the 0-0 range.
        assertEquals(12, count)
    }

    @Test
    fun aCompetitionWithoutSeasonHasNoSeasonId() {
        // Only id and name are set, so no season field is ever given a value.
        val response = CompetitionResponse().apply {
            id = 5
            name = "Ligue 1"
        }

        // Both the response's own season id and the one on the competition mapped from it stay
        // null.
        assertNull(response.betradarSeasonId)
        assertNull(response.competition.seasonId)
    }

    /**
     * Each of these objects reports no code, and ignores every write and clear.
     */
    private object UnknownCountry : CountryCodeRepository {
        override fun getCountryCode(): String? = null
        override fun setCountryCode(countryCode: String?) = Unit
        override fun clear() = Unit
    }

    private object UnknownSite : SiteCodeRepository {
        override fun getSiteCode(): String? = null
        override fun setSiteCode(siteCode: String?) = Unit
        override fun clear() = Unit
    }

    private object UnknownLanguage : LanguageCodeRepository {
        override fun getLanguageCode(): String? = null
        override fun setLanguageCode(languageCode: String) = Unit
        override fun clear() = Unit
    }
}
