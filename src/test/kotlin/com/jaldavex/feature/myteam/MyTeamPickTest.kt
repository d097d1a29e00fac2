/*
 * Builds MyTeamViewModel through its factory using real converters and use cases. Its Retrofit API
 * is answered by an interceptor with a fixed team JSON, and the betting slip is a fake backed by a
 * BehaviorSubject. Loading starts on onResume, and the idle helper then polls the main looper
 * until the expected state appears. The first test picks three players one by one and checks the
 * slots, the offered outcomes and the selection placed on the slip. The second test strips the
 * players from the JSON and follows the no-player dialog to its navigation effect.
 */
package com.jaldavex.feature.myteam

import analytics.ToggleSelectionAnalytics
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import betting.slip.GalsaVexClearer
import betting.slip.GalsaVexSelectionToggler
import betting.slip.ToggleSelectionPermissionUseCase
import betting4.BetSettings
import betting4.Decimal
import betting4.GalsaVex
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.myteam.data.api.MyTeamApi
import com.jaldavex.feature.myteam.data.repository.MyTeamRepositoryImpl
import com.jaldavex.feature.myteam.domain.usecase.MyTeamUseCase
import com.jaldavex.feature.myteam.ui.MyTeamAction
import com.jaldavex.feature.myteam.ui.MyTeamDialogAction
import com.jaldavex.feature.myteam.ui.MyTeamDialogViewState
import com.jaldavex.feature.myteam.ui.MyTeamPopularEffect
import com.jaldavex.feature.myteam.ui.MyTeamBottomSheetContentState
import com.jaldavex.feature.myteam.ui.MyTeamEmpty
import com.jaldavex.feature.myteam.ui.MyTeamHeaderViewStateConverter
import com.jaldavex.feature.myteam.ui.MyTeamPlayerCompactViewStateConverter
import com.jaldavex.feature.myteam.ui.MyTeamPlayerViewState
import com.jaldavex.feature.myteam.ui.MyTeamSelectionViewStateConverter
import com.jaldavex.feature.myteam.ui.MyTeamViewModel
import com.jaldavex.feature.myteam.ui.MyTeamViewModelFactory
import com.jaldavex.feature.myteam.ui.content
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import event.BetSlipEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import betting2.Visibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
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
import reg.jaldavex.sport.R
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.BettingSlipRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard.viewstate.WinnerResolver
import app.format.DateFormatter
import java.lang.reflect.Proxy

/** The team's players load from the server, picking three offers their team-goals bets, and one goes on the slip. */
@RunWith(RobolectricTestRunner::class)
class MyTeamPickTest {

    /**
     * The Robolectric application, passed to the view model factory and to the match-time and date
     * converters.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every call on this proxy throws, so reaching an unexpected collaborator fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    // Players 1-4; the 1-2-3 trio has two open outcomes, the 1-2-4 trio one.
    private val team = """{"event":{"id":42,"name":"Reds - Blues","sport_id":"FOOT","competition_id":7},
        "players":[{"id":1,"first_name":"Ann","last_name":"One"},{"id":2,"first_name":"Bo","last_name":"Two"},
                   {"id":3,"first_name":"Cy","last_name":"Three"},{"id":4,"first_name":"Di","last_name":"Four"}],
        "markets":[{"id":900,"name":"Team goals","selections":[
            {"id":101,"name":"1 goal","odds":1.5,"status":1,"player_ids":[1,2,3]},
            {"id":102,"name":"2 goals","odds":2.1,"status":1,"player_ids":[1,2,3]},
            {"id":103,"name":"2 goals","odds":2.5,"status":1,"player_ids":[1,2,4]}]}]}"""

    /**
     * Everything not overridden is delegated to a throwing proxy, so the toggler and the clearer
     * may use only these four members.
     */
    private val slip = object : BettingSlipRepository by unused<BettingSlipRepository>() {
        // Starts with an empty GalsaVex. updateGalsaVex pushes a new slip and getGalsaVex reads
        // the latest one, which is what the test inspects after validating.
        val changes = BehaviorSubject.createDefault(GalsaVex())
        override fun getGalsaVex(): GalsaVex = changes.value!!
        override fun updateGalsaVex(galsaVex: GalsaVex) = changes.onNext(galsaVex)
        override fun observeGalsaVexChanges(): Observable<GalsaVex> = changes
        override fun postEvent(event: BetSlipEvent) = Unit
    }

    /**
     * Each call builds its own client. Every request's path is appended to paths and answered 200
     * with body, which defaults to the full team.
     */
    private fun screen(paths: MutableList<String>, body: String = team): MyTeamViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Uses the app's own Moshi, so the JSON is parsed the same way the app parses it; no call
        // adapter is registered.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        // Fixed bet settings served by a fake source, so the toggle permission check has settings
        // without making a request.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val betSettings = BetsSettingsManager(
            AppForegroundObserver(), SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        val logos = LogoViewStateConverter()
        // The trailing lambda answers true every time it is called.
        val scoreboards = ScoreboardViewStateMapper(
            ContestantViewStateConverter(logos, WinnerResolver()),
            MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
            ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
            logos,
        ) { true }
        // An analytics proxy that accepts every call and returns Unit.
        val toggleAnalytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToggleSelectionAnalytics::class.java)) { _, _, _ -> Unit } as ToggleSelectionAnalytics
        return MyTeamViewModelFactory.createViewModel(
            context,
            SavedStateHandle(MyTeamViewModel.createArgs(42)),
            MyTeamUseCase(MyTeamRepositoryImpl(retrofit.create(MyTeamApi::class.java), Dispatchers.Unconfined)),
            GalsaVexSelectionToggler(slip, ToggleSelectionPermissionUseCase(betSettings, slip, session), toggleAnalytics),
            GalsaVexClearer(slip),
            MyTeamHeaderViewStateConverter(scoreboards, TimerViewStateConverter(unused<ResourceProvider>(), PeriodNameConverter())),
            MyTeamPlayerCompactViewStateConverter(),
            MyTeamSelectionViewStateConverter(),
            MyTeamEmpty(),
        )
    }

    /**
     * Polls until the condition holds or 5 s pass, running the main looper and sleeping 10 ms
     * between checks. On timeout it returns silently and leaves the failure to the assertions that
     * follow.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickingThreePlayersOffersTheirTeamGoalsAndTheChosenOneGoesOnTheSlip() {
        val paths = mutableListOf<String>()
        val screen = screen(paths)
        // A minimal owner with a new LifecycleRegistry, passed to onResume.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }

        screen.onResume(owner)
        idle { screen.currentState.players.isNotEmpty() }

        // Exactly one request is made, for event 42 from the saved-state args.
        assertEquals(listOf("/v1/myteams/42"), paths)
        // Players appear in the order they have in the JSON.
        assertEquals(listOf(1L, 2L, 3L, 4L), screen.currentState.players.map { it.playerId })
        assertEquals(MyTeamBottomSheetContentState.Empty, screen.currentState.bottomSheetViewState.content)

        // The first click fills the first slot and switches the sheet from Empty to Players. The
        // state is read straight after onAction, with no idling.
        screen.onAction(MyTeamAction.OnPlayerClicked(2))
        assertEquals(2L, (screen.currentState.bottomSheetViewState.selectedPlayer1 as MyTeamPlayerViewState).id)
        assertEquals(MyTeamBottomSheetContentState.Players, screen.currentState.bottomSheetViewState.content)

        screen.onAction(MyTeamAction.OnPlayerClicked(1))
        screen.onAction(MyTeamAction.OnPlayerClicked(3))
        val bottom = screen.currentState.bottomSheetViewState
        // The slots keep the picking order; only the picked trio's outcomes are offered, 2.10 (closest to 2) first in view.
        assertEquals(listOf(2L, 1L, 3L), listOf(bottom.selectedPlayer1, bottom.selectedPlayer2, bottom.selectedPlayer3).map { (it as MyTeamPlayerViewState).id })
        // Selection 103 is left out because its player_ids are 1, 2, 4 rather than the picked trio
        // 1, 2, 3; the picking order 2, 1, 3 does not matter for the match.
        assertEquals(listOf(101L, 102L), bottom.eligibleSelectionsViewState.selections.map { it.selectionId })
        // Odds are shown with two decimals: 1.5 becomes 1.50 and 2.1 becomes 2.10.
        assertEquals(listOf("1 goal" to "1.50", "2 goals" to "2.10"), bottom.eligibleSelectionsViewState.selections.map { it.title to it.subtitle })
        // Index 1 of the offered list is selection 102.
        assertEquals(1, bottom.eligibleSelectionsViewState.defaultSelectionIndex)

        // Validating 102 places it on the fake slip through the toggler.
        screen.onAction(MyTeamAction.OnSelectionValidated(102))
        val selection = slip.getGalsaVex().selections.single()
        // The slip stores ids as strings: selection 102 and event 42, along with the market name
        // from the JSON.
        assertEquals("102", selection.id)
        assertEquals("42", selection.event.id)
        assertEquals("Team goals", selection.marketName)
    }

    @Test
    fun aTeamWithNoPlayerPromptsAndLeadsToThePopularScreen() {
        // The regex matches from "players":[ up to the first ]. That bracket closes the players
        // array because no player object holds a nested array, so the result is "players":[] with
        // the rest of the JSON intact.
        val screen = screen(mutableListOf(), team.replace(Regex("\"players\":\\[[^\\]]*\\]"), "\"players\":[]"))
        val effects = mutableListOf<MyTeamPopularEffect>()
        // Collection starts on Main.immediate before onResume, so the effect produced by
        // dismissing the dialog is caught.
        CoroutineScope(Dispatchers.Main.immediate).launch { screen.effectFlow.collect { effects += it } }

        screen.onResume(object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) })
        // Waits for the dialog rather than for players, since no players will load.
        idle { screen.currentState.dialogViewState is Visibility.Visible<*> }

        val dialog = (screen.currentState.dialogViewState as Visibility.Visible<*>).data as MyTeamDialogViewState
        // The title carries the no-player string resource, and the dialog is flagged as not
        // dismissable by the user.
        assertEquals(R.string.myTeamDialogNoPlayerTitle, dialog.title.id)
        assertEquals(false, dialog.dismissableByUser)
        // The dialog's own dismiss action is sent back. It must be GO_TO_POPULAR, and it yields
        // exactly one GoToPopular effect.
        screen.onAction(MyTeamAction.OnDialogDismiss(dialog.dismissAction))
        idle { effects.isNotEmpty() }
        assertEquals(MyTeamDialogAction.GO_TO_POPULAR, dialog.dismissAction)
        assertEquals(listOf(MyTeamPopularEffect.GoToPopular.INSTANCE), effects)
    }
}
