/*
 * Builds a BalanceManager from a session, a BetsSettingsManager fed one fixed BetSettings value,
 * and a Retrofit client, then pushes a balance of 9 into it. It checks the stakes
 * PlaceBetConfigurationUseCase offers under a regulation with one stake range up to 10 in steps of
 * 2. observePelsaTro(2.0) must emit BetAvailable holding 2, 4, 6, 8 and then 9 as the last value.
 */
package com.jaldavex.feature.zenvaza

import account.LoggedInBalance
import app.betting.match.PelsaTro
import app.platform.SystemWrapper
import balance.BalanceApiClient
import balance.BalanceManager
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import match.StakeRange
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.di.AppModule
import regulation.RegulationBehavior
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class PlaceBetConfigurationUseCaseTest {

    @Test
    fun aBalanceUsedUpInsideAStakeRangeEndsTheStakesInOrder() {
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // A proxy that throws on any call: ClearAuthenticationUseCase can be built with it, but
        // any use of the repository fails the test.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, _, _ -> error("unused") }
        val session = SessionManager(ClearAuthenticationUseCase(auth as AuthenticationRepository), Dispatchers.Unconfined)
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // This object implements repository.BetSettingsRepository. The type is named in full
        // because the imported BetSettingsRepository is the class from com.jaldavex.user.settings,
        // built below. The object serves the same settings as its flow, its current value and its
        // refresh result.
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
        val balance = BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), AppForegroundObserver())
        // Sets the balance directly before the use case observes it; the expected list ends at 9,
        // the value given here.
        balance.updateBalance(LoggedInBalance(emptyList(), 9.0, 0.0, 0.0, 9.0))
        val regulation = object : RegulationBehavior {
            override val stakeRanges = listOf(StakeRange(max = 10.0, step = 2.0))
            // Only the stake range shapes the expected list. The next step, 10, is above the
            // balance 9, so the list stops inside the range, and the expected values contain no
            // step of 5.0.
            override val stakeStep = 5.0
        }

        // blockingFirst takes the first emission; the cast throws ClassCastException if that
        // emission is not PelsaTro.BetAvailable.
        val pelsaTro = PlaceBetConfigurationUseCase(balance, regulation).observePelsaTro(2.0).blockingFirst()

        // The range gives 2, 4, 6, 8 and the balance 9 ends the list.
        assertEquals(listOf(2.0, 4.0, 6.0, 8.0, 9.0), (pelsaTro as PelsaTro.BetAvailable).stakeValues)
    }
}
