/*
 * Checks LegacyMarketTooltipViewModel against a fake gRPC channel. The view model takes the market
 * id and title from its saved state, and the use case and repository ask the tooltip service using
 * the user's language. Failures go to a RemoteLogger that captures them. One
 * UnconfinedTestDispatcher serves both as Main and as the repository's dispatcher, and each test
 * reads stateFlow.value straight after construction, relying on that eager dispatcher having
 * finished the load.
 */
package com.jaldavex.feature.markettooltip

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.markettooltip.data.api.grpc.MarketTooltipRepository
import com.jaldavex.feature.markettooltip.data.repository.MarketTooltipRepositoryImpl
import com.google.protobuf.DynamicMessage
import com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import com.jaldavex.offering.access.api.OfferingAccessApiProto
import domain.GetMarketTooltipDescriptionUseCase
import error.logging.RemoteLogger
import io.grpc.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import localization.LanguageCodeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MarketTooltipTest {

    /**
     * Installed as Main before each test and removed after it, so the next test starts again from
     * the real Main.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * Holds only the throwables passed to e(); warnings and info messages are dropped.
     */
    private val loggedErrors = mutableListOf<Throwable?>()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Builds the whole chain fresh on each call. The saved state carries marketId 42 and the
     * dialog title, and the language repository always returns fr.
     */
    private fun viewModel(channel: FakeOfferingChannel) = LegacyMarketTooltipViewModel(
        ApplicationProvider.getApplicationContext(),
        SavedStateHandle(mapOf("marketId" to 42L, "title" to "Both teams to score")),
        GetMarketTooltipDescriptionUseCase(
            MarketTooltipRepositoryImpl(
                MarketTooltipRepository(
                    object : LanguageCodeRepository {
                        override fun getLanguageCode() = "fr"
                        override fun setLanguageCode(languageCode: String?) = Unit
                        override fun clear() = Unit
                    },
                    dispatcher,
                    GetTooltipByMarketIdCoroutineStub(channel),
                ),
                object : RemoteLogger {
                    override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                    override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
                        loggedErrors += throwable
                    }
                    override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                },
            ),
        ),
    )

    @Test
    fun theDialogShowsTheMarketsTooltipFetchedInTheUsersLanguage() {
        // Builds the Tooltip response through its descriptor, with only the tooltip field set.
        val descriptor = OfferingAccessApiProto.Tooltip.getDescriptor()
        val tooltip = DynamicMessage.newBuilder(descriptor)
            .setField(descriptor.findFieldByName("tooltip"), "Both teams must score.").build()
        // The channel answers the named method with this single message and records each request
        // it receives.
        val channel = FakeOfferingChannel("offering.access.api.TooltipService/GetTooltipByMarketId", listOf(tooltip))

        val state = viewModel(channel).stateFlow.value

        assertEquals("Both teams to score", state.title)
        assertEquals("Both teams must score.", state.description)
        // single() fails unless exactly one request went out, and the cast fails if that request
        // is not a MarketLanguage.
        val request = channel.requests.single() as OfferingAccessApiProto.MarketLanguage
        assertEquals(42L, request.marketId)
        assertEquals("fr", request.language)
    }

    @Test
    fun aFailedCallIsLoggedAndLeavesTheTooltipEmpty() {
        // Same method, but the channel fails the call with INVALID_ARGUMENT instead of answering.
        val channel = FakeOfferingChannel("offering.access.api.TooltipService/GetTooltipByMarketId", error = Status.INVALID_ARGUMENT)

        val state = viewModel(channel).stateFlow.value

        assertEquals("", state.description)
        // The failure reaches the logger exactly once, as a StatusException that keeps the
        // channel's code, while the description stays empty.
        assertEquals(Status.Code.INVALID_ARGUMENT, (loggedErrors.single() as io.grpc.StatusException).status.code)
    }
}
