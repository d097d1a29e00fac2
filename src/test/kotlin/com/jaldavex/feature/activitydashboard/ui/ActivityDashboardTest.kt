/*
 * Runs ActivityDashboardViewModel over the real use case, repository, mapper and remote source,
 * with Retrofit on an OkHttp client whose interceptor answers every request itself. Each answer
 * carries the given status and the same two-universe weekly body, and the interceptor records the
 * request's path. The view model's onCreate starts the load. The tests then poll its state and
 * check three things: totals summed over universes, a local filter by universe that sends no
 * second request, and an Error state offering Refresh that survives a universe choice.
 */
package com.jaldavex.feature.activitydashboard.ui

import activitydashboard.summary.SummaryViewStateMapper
import analytics5.MyActivityAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.activitydashboard.ActivityDashboardDepositsWithdrawalsMapper
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.locale.LocaleProvider
import betting2.Visibility
import chart.ChartModelProducerFactory
import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardMapper
import com.jaldavex.feature.activitydashboard.data.api.SaferGamingActivityRemoteSource
import com.jaldavex.feature.activitydashboard.data.repository.ActivityDashboardRepositoryImpl
import com.jaldavex.feature.activitydashboard.domain.usecase.GetActivityDashboardUseCase
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppModule
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** The activity dashboard loads the week's safer-gaming figures and filters them by universe. */
@RunWith(RobolectricTestRunner::class)
class ActivityDashboardTest {

    private val context = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProvider(context)
    private val currencyFormatter = CurrencyFormatter(CurrencyManager(localeProvider), localeProvider)
    /**
     * The interceptor adds each request's encoded path here in order. The tests count the paths to
     * show that choosing a universe sends no new request.
     */
    private val paths = mutableListOf<String>()

    /**
     * total_winning is wager plus net, and net is spread over seven daily entries, which the
     * weekly frequency accepts. For example, Sports with wager 70 and net 14 gives total_winning
     * 84 and 2.0 per day.
     */
    private fun universe(name: String, wager: Double, net: Double) = """{"universe":"$name","total_net_winnings":$net,
        "total_winning":${wager + net},"total_wager":$wager,"total_wager_bonus":[{"bonus_type":"Freebets","amount":1.0}],
        "gaming_time_minutes":30,"activity":[${(1..7).joinToString(",") { """{"date":"2026-12-0${it}T00:00:00Z","net_winning":${net / 7}}""" }}]}"""

    private fun dashboard(code: Int): ActivityDashboardViewModel {
        val body = """{"universe_activity":[${universe("Sports", 70.0, 14.0)},${universe("Poker", 30.0, -7.0)}],
            "total_deposit":100.0,"total_withdrawal":20.0}"""
        // The interceptor never calls chain.proceed, so no request leaves the test. With code 500,
        // Retrofit treats the answer as unsuccessful even though the body is the same.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The app's own Moshi parses the JSON, so field names map as they do in the app.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        val viewModel = ActivityDashboardViewModel(
            context,
            MyActivityAnalytics(AnalyticsDispatcher(emptySet())),
            GetActivityDashboardUseCase(
                ActivityDashboardRepositoryImpl(Dispatchers.Unconfined, SaferGamingActivityRemoteSource(Dispatchers.IO, retrofit), ActivityDashboardMapper()),
            ),
            SummaryViewStateMapper(currencyFormatter),
            ChartModelProducerFactory(),
            ActivityDashboardDepositsWithdrawalsMapper(currencyFormatter, FrequencyLabelMapper()),
        )
        // Every method of this proxy throws, so the test only passes if onCreate never calls into
        // the owner it is given.
        val owner = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LifecycleOwner::class.java)) { _, _, _ -> error("unused") } as LifecycleOwner
        viewModel.onCreate(owner)
        return viewModel
    }

    /**
     * The remote source runs on Dispatchers.IO, so the state is polled. Each round drains the main
     * looper, for up to five seconds. On timeout it returns quietly, and the assertions that
     * follow fail instead.
     */
    private fun ActivityDashboardViewModel.awaitContent(until: (ActivityDashboardViewState.ContentViewState) -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until(currentState.contentViewState) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Gives null unless the content is Success and its total staked has Loaded data, so callers
     * can wait for the first loaded figure.
     */
    private fun ActivityDashboardViewModel.totalStaked(): String? =
        ((currentState.contentViewState as? ActivityDashboardViewState.ContentViewState.Success)
            ?.summaryViewState?.totalStaked as? LoadState.Loaded<*>)
            ?.let { (it.data as ActivityDashboardAmountViewState).amount }

    @Test
    fun theWeekIsSummedOverUniversesThenFilteredByTheChosenOne() {
        val dashboard = dashboard(200)
        // 100 is the Sports wager (70) plus the Poker wager (30), formatted as the app formats
        // amounts.
        val all = currencyFormatter.format(CurrencyFormatStyle.AUTO, 100.0)
        dashboard.awaitContent { dashboard.totalStaked() != null }

        assertEquals(listOf("/v1/me/safer-gaming-activity/weekly"), paths)
        assertEquals(all, dashboard.totalStaked())

        dashboard.onAction(ActivityDashboardAction.UniverseSelected("Sport"))
        // Waits for the figure to move off the all-universe total before reading the filtered one.
        dashboard.awaitContent { dashboard.totalStaked() != all }
        assertEquals(currencyFormatter.format(CurrencyFormatStyle.AUTO, 70.0), dashboard.totalStaked())
        // Still one path: the universe filter works on the week already loaded.
        assertEquals(1, paths.size)
    }

    @Test
    fun aServerErrorOffersARetry() {
        val dashboard = dashboard(500)
        dashboard.awaitContent { it is ActivityDashboardViewState.ContentViewState.Error }

        assertEquals(
            ActivityDashboardViewState.ContentViewState.Error(Visibility.Visible(ActivityDashboardAction.Refresh)),
            dashboard.currentState.contentViewState,
        )
    }

    @Test
    fun aServerErrorKeepsItsRetryWhenAUniverseIsChosen() {
        val dashboard = dashboard(500)
        dashboard.awaitContent { it is ActivityDashboardViewState.ContentViewState.Error }

        dashboard.onAction(ActivityDashboardAction.UniverseSelected("Sport"))
        // No state change is expected here, so the looper is drained a fixed ten times instead of
        // waiting on a condition.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals(
            ActivityDashboardViewState.ContentViewState.Error(Visibility.Visible(ActivityDashboardAction.Refresh)),
            dashboard.currentState.contentViewState,
        )
        // A universe chosen after an error neither refetches nor clears the retry.
        assertEquals(1, paths.size)
    }
}
