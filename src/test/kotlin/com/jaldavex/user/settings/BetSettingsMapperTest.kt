/*
 * Covers two paths of the user module's bet settings: BetSettingsMapper turning a full BetSettings
 * into the settings model, and BetsSettingsManager refreshing when its source keeps failing. The
 * second test builds the manager from real classes on Dispatchers.Unconfined, so each refresh runs
 * inline and the fetch count can be read right after the foreground start and after the login.
 */
package com.jaldavex.user.settings

import account.ErrorCode
import account.LoggedInSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.platform.SystemWrapper
import betting.settings.AutoAcceptReOffer
import betting.settings.DradalorMode
import betting4.AcceptanceStatus
import betting4.BetSettings
import betting4.BoostTemplate
import betting4.Decimal
import betting4.Timeout
import betting4.InsuranceBetEligibility
import betting4.InsuranceBetSettings
import betting4.Percentage
import betting4.StakeType
import com.github.michaelbull.result.Err
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import error.UnknownError
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import mapping.BetSettingsRequestMapper
import repository.AuthenticationRepository
import retrofit2.Retrofit
import kotlin.time.Duration.Companion.minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bet settings the bet slip reads (GET v1/settings), as the user module maps them. */
class BetSettingsMapperTest {

    /**
     * AppliedBonusInfoMapper turns the boost template into the appliedBetBonusInfo checked below.
     */
    private val mapper = BetSettingsMapper(AppliedBonusInfoMapper())

    @Test
    fun limitsAreRoundedAndOptionsMapped() {
        val settings = mapper.mapBetSettings(
            BetSettings(
                minimumOddsLimit = Decimal(1.1),
                combinedBetMaximumOdds = Decimal(5000.0),
                maximumNumberOfSelections = 20,
                dradalorMode = StakeType.REAL_MONEY,
                boostTemplate = BoostTemplate(
                    percentages = listOf(Percentage(3, 5.0, 1)),
                    minimumOdds = Decimal(1.2),
                    minNumberOfSelection = 3,
                    maxNumberOfSelection = 10,
                    freebetsAmountThreshold = null,
                    maxBoostAmount = Decimal(100.0),
                ),
                insuranceBetSettings = InsuranceBetSettings(InsuranceBetEligibility(4, true, false, 2.5), margin = 0.1),
                autoAcceptReOffer = AcceptanceStatus.REFUSED,
                cashoutConfirmation = true,
                telmeVelDuration = Timeout(2.minutes),
            )
        )

        // Odds limits come back as BigDecimal with two decimals, 1.1 as 1.10 and 5000.0 as
        // 5000.00; BigDecimal equals also compares scale, so the expected values carry that exact
        // scale.
        assertEquals(BigDecimal("1.10"), settings.minimumOddsLimit)
        assertEquals(BigDecimal("5000.00"), settings.maximumOddsLimit)
        assertEquals(20, settings.maximumNumberOfSelection)
        assertEquals(DradalorMode.RealMoney, settings.dradalorMode)
        // The input sets no minimum stake amount, and the mapped field stays null.
        assertNull(settings.minimumStakeAmount)
        assertEquals(AutoAcceptReOffer.REFUSED, settings.autoAcceptReOffer)
        assertEquals(true, settings.cashoutConfirmation)
        // The two-minute telmeVelDuration maps to maxCancelDelay in milliseconds: 2 x 60 x 1000 =
        // 120000.
        assertEquals(120_000L, settings.maxCancelDelay)

        val bonus = settings.appliedBetBonusInfo!!
        assertEquals(3, bonus.minNbSelection)
        // A null freebetsAmountThreshold in the template comes out as zero with two decimals, not
        // as null.
        assertEquals(BigDecimal("0.00"), bonus.freebetsAmountThreshold)
        assertEquals(5.0, bonus.bonusSteps.single().bonusPercentage, 0.0)

        val insurance = settings.insuranceBetSettings!!
        assertEquals(4, insurance.eligibility.minimumSelectionCount)
        assertEquals(true, insurance.eligibility.isOptional)
        assertEquals(false, insurance.eligibility.isLiveEventEligible)
        // The rate is the settings' margin of 0.1, not the 2.5 passed to InsuranceBetEligibility.
        assertEquals(0.1, insurance.rate, 0.0)
    }

    @Test
    fun aFailedRefreshDoesNotStopTheRefreshOnTheNextSessionChange() {
        var fetches = 0
        // Every refresh fails with UnknownError and bumps the counter; the settings flow is empty
        // and currentSettings throws if read.
        val failingSource = object : repository.BetSettingsRepository {
            override val settings = emptyFlow<BetSettings>()
            override val currentSettings get() = throw UnsupportedOperationException()
            override suspend fun refreshSettings() = Err(UnknownError).also { fetches++ }
        }
        // A dynamic proxy whose every method throws with the method's name, so any call the
        // session code makes into authentication surfaces at once.
        val authentication = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AuthenticationRepository
        val foreground = AppForegroundObserver()
        // Dispatchers.Unconfined, here and in the manager, runs coroutines on the calling thread
        // until they suspend, so counts can be asserted straight after each trigger.
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        // No reference is kept: the manager has to react to the foreground observer and the
        // session on its own for the counts below to change.
        BetsSettingsManager(
            foreground, SystemWrapper(), session, mapper, BetSettingsRequestMapper(),
            BetSettingsRepository(mapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(failingSource),
                Retrofit.Builder().baseUrl("http://settings.test/").build()),
            GetBetSettingsUseCase(failingSource), Dispatchers.Unconfined
        )

        // In the foreground, logged out: a forced refresh fails (a first try and one retry).
        foreground.onStart(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        assertEquals(2, fetches)

        // Logging in forces a new refresh all the same.
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        // 4 is the 2 fetches from the foreground start plus a new try and retry from the login, so
        // the earlier failure did not end the manager's reaction to session changes.
        assertEquals(4, fetches)
    }
}
