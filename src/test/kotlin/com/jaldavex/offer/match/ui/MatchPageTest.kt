@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.offer.match.ui

import analytics7.AnalyticsDispatcher
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.analytics.matchpage.MatchPageAnalytics
import app.format.DateFormatter
import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.match2.MatchStatus
import app.match2.Sport
import app.matchheader.MatchHeaderDomain
import app.matchpage.MatchPageGoalScorerMapper
import app.matchpage.MatchPageHeaderMapper
import app.message.widget.WidgetInfoMapper
import app.performance.measure.ApdexMeasurer
import app.platform.StringResources
import app.platform.SystemWrapper
import app.resources.ids.StreamingUseCase
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import app.settings.LocalPreferences
import app.streaming.EventBannerViewStateFactory
import app.usecase.UpdateApdexMeasureUseCase
import build.constants.AppRegulation
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.user.SessionManager
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import match.event.flow.MatchEventFlowSource
import match.event.repository.MatchEventRepository
import onboarding.ShouldDisplaySuperSubOnboardingUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import perform.streaming.PerformStreamingApiClient
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.AutoLaunchRepository
import repository.FeatureFlipRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scoreboard.banner.ScoreboardBannerViewStateMapper
import scoreboard3.ScoreboardViewState
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ContestantResultResolver
import scoreboard.viewstate.ContestantScoreConverter
import scoreboard.viewstate.ContestantViewStateConverter
import scoreboard.viewstate.LogoViewStateConverter
import scoreboard.viewstate.MatchTimeViewStateConverter
import scoreboard.viewstate.PeriodNameConverter
import scoreboard.viewstate.RelativeDateFormatter
import scoreboard.viewstate.ScoreListConverter
import scoreboard.viewstate.ScoreboardViewStateConverter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.SystemTimerFormatter
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard.viewstate.WinnerResolver
import streaming.api.StreamingApiClient
import streaming.intro.IpInfoRepository
import streaming.intro.StreamingRepository
import streaming.player.PlayerController
import streaming.player.ServiceIntentProvider
import streaming.player.StreamType
import streaming.player.VolumeController
import streaming.remote.StreamingDtoParser
import supersub.SuperSubOnboardingRepository
import java.lang.reflect.Proxy

/** Job 7: the match page shows the live header of the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class MatchPageTest {

    private val context = RuntimeEnvironment.getApplication()
    private val watched = mutableListOf<Long>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private val header = MatchHeaderDomain(
        scoreboard = Scoreboard(EventScoreboard(eventId = 42, eventName = "Reds - Blues", sportEnum = Sport.FOOTBALL, opponent1 = "Reds", opponent2 = "Blues")),
        eventId = 42, competitionId = 7, competitionDisplayLogo = false, isLive = true,
        sportRadarWidgetInfo = null, performWidgetInfo = null, imgWidgetInfo = null,
        eventStatus = MatchStatus.Live, hasStreaming = false, sportId = "FOOT", inHouseWidgetInfo = null,
        superSubDuration = null, streamingProvider = null,
    )

    // The live match data comes from the match event repository.
    private val matches = object : MatchEventRepository by unused<MatchEventRepository>() {
        override fun observeEventHeader(eventId: Long) = flowOf(Ok(header)).also { watched += eventId }
    }

    private fun matchPage(): MatchPageViewModel {
        val moshi = AppModule.provideMoshi()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val dataStore = DataStoreRepository(AppDataStore(context), Dispatchers.IO)
        val flips = object : FeatureFlipRepository by unused<FeatureFlipRepository>() {
            override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
            override fun observeFeature(ff: app.meldalio.FeatureFlag) = flowOf(false)
            override suspend fun getFeature(flag: app.meldalio.FeatureFlag) = false
            override fun observeChanges(): Observable<Boolean> = Observable.just(false)
        }
        val streaming = StreamingUseCase(
            unused<StreamingRepository>(), unused<IpInfoRepository>(),
            ImgStreamingProvider(StreamingApiClient(retrofit)), PerformStreamingProvider(PerformStreamingApiClient(retrofit)),
            StreamingDtoParser(moshi), IsTvAutoLaunchEnabledUseCase(unused<AutoLaunchRepository>()), session,
        )
        val strings = StringResources(context)
        val logos = LogoViewStateConverter()
        val arguments: Bundle = MatchPageViewModel.createArguments(42, null, "test", null)
        return MatchPageViewModel(
            context,
            MatchPageAnalytics(AnalyticsDispatcher(emptySet())),
            streaming,
            VolumeController(context, LocalPreferences(dataStore)),
            PlayerController(context, streaming, StreamType.Match, ServiceIntentProvider(context), false),
            PictureInPictureManager(),
            ScoreboardViewStateMapper(
                ContestantViewStateConverter(logos, WinnerResolver()),
                MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
                ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
                logos,
            ) { false },
            ActionStyleMapper(),
            MatchPageGoalScorerMapper(strings, SystemTimerFormatter(SystemWrapper(), PeriodNameConverter()), SystemWrapper()),
            { false },
            Observable.just(false),
            SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }),
            ScoreboardBannerViewStateMapper(strings, EventBannerViewStateFactory(CountryResolver(), SportIdMapper()), TimerViewStateConverter(strings, PeriodNameConverter())),
            MatchPageHeaderMapper(SportIdMapper()),
            MeldaLioRelays(
                GetMeldaLioBlockingUseCase(GetMeldaLioUseCase(flips), Dispatchers.Unconfined),
                ObserveMeldaLioRxUseCase(ObserveMeldaLioUseCase(flips), Dispatchers.Unconfined),
                flips,
            ),
            WidgetInfoMapper(),
            ShouldDisplaySuperSubOnboardingUseCase(SuperSubOnboardingRepository(dataStore)),
            AppRegulation.FR,
            MatchEventFlowSource(matches),
            UpdateApdexMeasureUseCase(ApdexMeasurer(CoroutineScope(Dispatchers.Unconfined))),
            SystemWrapper(),
        )
    }

    @Test
    fun theLiveHeaderOfTheOpenedMatchIsShown() {
        val page = matchPage()
        page.onResume(unused<LifecycleOwner>())
        val end = System.currentTimeMillis() + 5_000
        while (page.currentState.loadingVisible && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = page.currentState
        assertTrue(watched.isNotEmpty() && watched.all { it == 42L })
        assertEquals(false, state.loadingVisible)
        assertEquals(SeparatorType.STRONG, state.separatorType)
        assertTrue(state.toString(), state.scoreboardViewState != ScoreboardViewState.None && "Reds" in state.scoreboardViewState.toString())
    }
}
