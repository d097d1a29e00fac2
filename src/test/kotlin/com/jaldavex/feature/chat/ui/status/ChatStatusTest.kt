/*
 * Robolectric tests of the chat entry flow. ChatStatusViewModel is built over a real
 * ChatRepositoryImpl whose Retrofit answers every request with {"status":"..."}. Results are read
 * from the shared ChatSessionDataSource and from view-model state. Work completes asynchronously,
 * so tests poll with awaitUntil, which drains the main looper between checks. The prechat tests
 * build a second view model over the same repository once the status view model has put the
 * session into Prechat.
 */
package com.jaldavex.feature.chat.ui.status

import android.os.Looper
import app.chat.data.ChatFeedbackMapper
import app.chat.data.ChatRemoteDataSource
import app.chat.model.ChatState
import chatsession.ChatSessionDataSource
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.chat.data.api.ChatbotMessageTagMapper
import com.jaldavex.feature.chat.data.repository.ChatRepositoryImpl
import com.jaldavex.feature.chat.domain.usecase.ChatInputValidator
import com.jaldavex.feature.chat.domain.usecase.ChatPrimaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.ChatSecondaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.LoadChatUseCase
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import com.jaldavex.feature.chat.ui.prechat.PrechatViewAction
import com.jaldavex.feature.chat.ui.prechat.PrechatViewModelFactory
import com.jaldavex.feature.chat.ui.prechat.PrechatViewStateMapper
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import validation.EmailValidator
import java.lang.reflect.Proxy

/**
 * Opening the chat first asks the server whether the chatbot is open; an open chatbot
 * moves a logged-out user to the prechat form, whose name and email let them go on; a closed one
 * shows the closed sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStatusTest {

    /**
     * Holds the ChatState that the assertions read. It stays null until an open status has been
     * processed.
     */
    private val session = ChatSessionDataSource()
    /**
     * Set by viewModel(). The prechat tests use it afterwards, so viewModel() must run first in
     * each test.
     */
    private lateinit var repository: ChatRepositoryImpl

    /**
     * The status text is placed into the JSON as is, and every request path gets that same body.
     */
    private fun viewModel(status: String): ChatStatusViewModel {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://chat.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"status":"$status"}""".toResponseBody("application/json".toMediaType()))
                    .build()
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
        repository = ChatRepositoryImpl(
            Dispatchers.Unconfined,
            ChatRemoteDataSource(retrofit),
            session,
            ChatFeedbackMapper(),
            ChatbotMessageTagMapper(),
        )
        // Nothing else is called after construction; the tests only wait, so building the view
        // model is what starts the status load.
        return ChatStatusViewModel(
            RuntimeEnvironment.getApplication(),
            LoadChatUseCase(repository),
            UpdateChatStateUseCase(repository, sessionManager()),
        )
    }

    /**
     * The auth repository proxy throws on any call, so the test fails if anything tries to log
     * out.
     */
    private fun sessionManager(): SessionManager {
        // The session stays logged out: nothing here logs out, so the token store is never used.
        val authentication = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(AuthenticationRepository::class.java),
        ) { _, method, _ -> error("unexpected call: ${method.name}") } as AuthenticationRepository
        // SessionManager runs its work on Dispatchers.Unconfined.
        return SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
    }

    /**
     * Tries up to 250 times with 20 ms sleeps, about five seconds plus idle time. It returns
     * quietly on timeout, so the assertion that follows reports the failure.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(250) {
            // Runs the tasks posted to the main looper, which Robolectric holds until idle() is
            // called.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun openChatbotStartsThePrechatFormForALoggedOutUser() {
        viewModel("OPEN")
        // Waiting for any non-null state first keeps the type check below from racing the load.
        awaitUntil { session.sessionState.value != null }
        // An open chatbot with a logged-out session leads to the prechat form.
        assertTrue(session.sessionState.value is ChatState.Prechat)
    }

    @Test
    fun thePrechatFormTakesTheNameAndEmailTypedAndLetsTheUserGoOn() {
        // The status view model must put the session into Prechat before the prechat view model is
        // built over it.
        viewModel("OPEN")
        awaitUntil { session.sessionState.value != null }
        // Built as the app component builds it (PrechatViewModelFactory), over the same chat session.
        val prechat = PrechatViewModelFactory.newViewModel(
            RuntimeEnvironment.getApplication(), ObserveChatUseCase(repository), UpdateChatStateUseCase(repository, sessionManager()),
            ChatInputValidator(), EmailValidator(), ChatSecondaryTextUpdater(repository), ChatPrimaryTextUpdater(repository),
            StartChatUseCase(CoroutineScope(Dispatchers.Unconfined), repository), PrechatViewStateMapper(),
        )

        // Name and email are typed as separate actions, in this order.
        prechat.onAction(PrechatViewAction.NameChanged("Ana"))
        prechat.onAction(PrechatViewAction.EmailChanged("ana@test.fr"))
        // canGoNext only turns true once both inputs have been taken in.
        awaitUntil { prechat.currentState.canGoNext }

        // Data-class equality checks that both typed values were written to the shared session.
        assertEquals(ChatState.Prechat(name = "Ana", email = "ana@test.fr"), session.sessionState.value)
        assertTrue(prechat.currentState.canGoNext)
    }

    @Test
    fun thePrechatFormTakesAnEmailWhoseDomainEndsInMoreThanFourLetters() {
        // Same setup as the previous test, so the only thing that differs is the email.
        viewModel("OPEN")
        awaitUntil { session.sessionState.value != null }
        val prechat = PrechatViewModelFactory.newViewModel(
            RuntimeEnvironment.getApplication(), ObserveChatUseCase(repository), UpdateChatStateUseCase(repository, sessionManager()),
            ChatInputValidator(), EmailValidator(), ChatSecondaryTextUpdater(repository), ChatPrimaryTextUpdater(repository),
            StartChatUseCase(CoroutineScope(Dispatchers.Unconfined), repository), PrechatViewStateMapper(),
        )

        prechat.onAction(PrechatViewAction.NameChanged("Ana"))
        // The domain here ends in six letters after the last dot, so EmailValidator must not
        // reject long endings.
        prechat.onAction(PrechatViewAction.EmailChanged("ana@test.online"))
        awaitUntil { prechat.currentState.canGoNext }

        // canGoNext is true, so the email was accepted.
        assertTrue(prechat.currentState.canGoNext)
    }

    @Test
    fun closedChatbotShowsTheClosedSheet() {
        // A closed chatbot moves the status view model to Closed.
        val viewModel = viewModel("CLOSED")
        awaitUntil { viewModel.currentState is StatusLoadState.Closed }
        // Closed is compared with its single instance.
        assertEquals(StatusLoadState.Closed.INSTANCE, viewModel.currentState)
        // A closed chatbot leaves the session state untouched, still null.
        assertEquals(null, session.sessionState.value)
    }
}
