/*
 * Checks FooterRemainingTimeUseCase against a real SessionManager and a FooterRepository that
 * returns a fixed SessionActivity result. The first assertion runs before any session is set, and
 * the later ones after `setSession`. Because all use cases share one manager, the order of steps
 * decides which state each one sees.
 */
package com.jaldavex.feature.footer.domain.usecase

import account.ErrorCode
import account.LoggedInSession
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import footer.links.FooterDynamicLink
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import nl.FooterRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthenticationRepository
import sessionmodel.SessionActivity
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.minutes

/**
 * The PL footer's remaining play time: hidden while logged out, the server's minutes as seconds
 * while logged in, and a failed request as an error (which the footer then leaves empty).
 */
@RunWith(RobolectricTestRunner::class)
class FooterRemainingTimeUseCaseTest {

    /**
     * Any call on this proxy throws "not called", so the test fails if authentication is ever
     * reached.
     */
    private val unusedAuthentication = Proxy.newProxyInstance(
        AuthenticationRepository::class.java.classLoader,
        arrayOf(AuthenticationRepository::class.java),
    ) { _, _, _ -> error("not called") } as AuthenticationRepository

    private val sessionManager = SessionManager(ClearAuthenticationUseCase(unusedAuthentication), Dispatchers.Unconfined)

    /**
     * Every call returns the given result, and the footer links are always an empty list.
     */
    private fun repository(result: Result<SessionActivity, Throwable>) = object : FooterRepository {
        override suspend fun fetchSessionActivity() = result
        override fun getFooter() = Single.just(emptyList<FooterDynamicLink>())
    }

    private fun useCase(result: Result<SessionActivity, Throwable>) =
        FooterRemainingTimeUseCase(sessionManager, repository(result), Dispatchers.Unconfined)

    @Test
    fun remainingTimeFollowsTheSessionAndTheServer() = runTest {
        // Only the first emission is taken, so the one-minute interval never elapses. With no
        // session set, the answer is Hidden even though the server would say 5.
        assertEquals(Ok(FooterTime.Hidden), useCase(Ok(SessionActivity(5))).observeRemainingTime(1.minutes).first())

        sessionManager.setSession(
            LoggedInSession(
                User(42L, ProtectedPropertyJson("user"), ProtectedPropertyJson("mail"), null, null, false, ErrorCode.OK)
            )
        )
        // Once logged in, SessionActivity(5) becomes 5 × 60 = 300 seconds.
        assertEquals(Ok(FooterTime.Seconds(300L)), useCase(Ok(SessionActivity(5))).observeRemainingTime(1.minutes).first())
        // A failed fetch comes back as an error result rather than an exception.
        assertTrue(useCase(Err(IOException("offline"))).observeRemainingTime(1.minutes).first().isErr)
    }
}
