/*
 * Drives the ICJE quiz through its real view models. The first test feeds the question view model
 * nine answers and collects its effect flow. The second builds the result view model over
 * Retrofit. There, an OkHttp interceptor records every request and answers 204 with an empty body,
 * so nothing reaches a network. Each test collects effects on an Unconfined scope, so every
 * emission is appended as it happens. Each cancels the collector before asserting.
 */
package com.jaldavex.feature.icje

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.icje.data.api.IcjeApiClient
import com.jaldavex.feature.icje.data.repository.IcjeResultsRepositoryImpl
import com.jaldavex.feature.icje.domain.usecase.LoadIcjeUseCase
import com.jaldavex.feature.icje.ui.question.IcjeQuestionAction
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModel
import com.jaldavex.feature.icje.ui.question.IcjeViewEffect
import com.jaldavex.feature.icje.ui.result.IcjeResultEvent
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModel
import com.jaldavex.feature.icje.ui.result.ResultEvent
import com.jaldavex.feature.icje.ui.result.ScoreResultConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapping.IcjeResultsMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The nine answers of the ICJE quiz add up to the score that opens the result, which sends it to the server. */
@RunWith(RobolectricTestRunner::class)
class IcjeQuizTest {

    @Test
    fun eachAnswerShowsTheNextQuestionAndTheLastOpensTheResultWithTheSum() {
        val viewModel = IcjeQuestionViewModel(RuntimeEnvironment.getApplication())
        val effects = mutableListOf<IcjeViewEffect>()
        // Collection starts before the first action, so no effect emitted by onAction is missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }

        // After the first answer (3), the stepper moves to step 2 and shows question_2.
        viewModel.onAction(IcjeQuestionAction.AnswerSelected(3))
        assertEquals(2, viewModel.currentState.stepperProgress)
        assertEquals(R.string.question_2, viewModel.currentState.question)

        // Eight more answers of 2 make nine in all. Their sum, 3 + 8 × 2 = 19, is the value
        // expected in the navigation effect.
        repeat(8) { viewModel.onAction(IcjeQuestionAction.AnswerSelected(2)) }
        // Runs anything the last answer posted to the main looper before the collector is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        // The stepper stays at 9 after the last answer instead of moving past the final question.
        assertEquals(9, viewModel.currentState.stepperProgress)
        assertEquals(listOf<IcjeViewEffect>(IcjeViewEffect.ActivityDashboardViewEffectNavigate(19)), effects)
    }

    @Test
    fun theResultScreenSendsTheScoreAndAModerateOneLeadsToTheLimits() {
        val requests = mutableListOf<Request>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val result = IcjeResultViewModel(
            RuntimeEnvironment.getApplication(),
            SavedStateHandle(IcjeResultViewModel.toSavedStateArgs(4)),
            ScoreResultConverter(),
            LoadIcjeUseCase(IcjeResultsRepositoryImpl(IcjeApiClient(retrofit, Dispatchers.IO), IcjeResultsMapper(), Dispatchers.IO)),
        )
        val effects = mutableListOf<IcjeResultEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { result.effectFlow.collect { effects += it } }
        // The request is made on Dispatchers.IO, off the test thread. The loop idles the main
        // looper and polls for up to five seconds until the interceptor has seen it.
        val end = System.currentTimeMillis() + 5_000
        while (requests.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // With a score of 4, the primary button must emit GoToLimits.
        result.onAction(ResultEvent.ClickPrimaryButton.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals("/api/v1/me/ICJE/results", requests.single().url.encodedPath)
        // The request body is written into an okio Buffer to read it as text, and it must be
        // exactly this JSON.
        assertEquals("""{"score":4}""", Buffer().also { requests.single().body!!.writeTo(it) }.readUtf8())
        assertEquals(listOf<IcjeResultEvent>(IcjeResultEvent.GoToLimits), effects)
    }
}
