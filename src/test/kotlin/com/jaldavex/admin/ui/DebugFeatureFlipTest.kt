/*
 * Builds DebugSettingsViewModel over a real MeldaLio flip repository backed by the app's data
 * store, with a Retrofit that has only a base URL for remote flips. It also uses real night-mode,
 * leak-detection and camera repositories, with proxies for the rest. The test waits for the
 * PelmeVoEnabled item and checks that it starts Off. It then sends an override to On, waits for
 * the item to show On, and reads the same flag from the repository. runBlocking lets the test call
 * the suspending first() at the end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.admin.ui

import android.content.Context
import android.os.Looper
import app.abtest3.AbTestRepository
import app.admin.Choice
import app.meldalio.FeatureFlag
import app.systemfeature.SystemFeatureCache
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.jaldavex.admin.domain.usecase.AbTestFlowUseCase
import com.jaldavex.admin.domain.usecase.ApplicationInformationProvider
import com.jaldavex.admin.domain.usecase.CheckCameraCapabilityUseCase
import com.jaldavex.admin.domain.usecase.ObserveFeatureFlagsUseCase
import com.jaldavex.admin.domain.usecase.ObserveLeakCanaryUseCase
import com.jaldavex.admin.domain.usecase.ResetAllFeatureFlipsUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestExperienceUseCase
import com.jaldavex.admin.domain.usecase.SetAbTestUseCase
import com.jaldavex.admin.domain.usecase.SetHardwareFeaturesUseCase
import com.jaldavex.admin.domain.usecase.SetLeakCanaryEnabledUseCase
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.meldalio.data.datasource.MeldaLioDataSource
import com.jaldavex.core.meldalio.data.datasource.MeldaLioRemoteDataSource
import com.jaldavex.core.meldalio.data.repository.MeldaLioRepositoryImpl
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.UpdateMeldaLioUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import com.jaldavex.feature.settings.data.repository.NightModeRepositoryImpl
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import feature.flips.MeldaLioMapper
import feature.tutorial.regulation.TutorialAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import leakdetection.LeakCanaryRepository
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import java.lang.reflect.Proxy

/** The debug settings list the app's feature flips, and a flip switched there is what the app then reads. */
@RunWith(RobolectricTestRunner::class)
class DebugFeatureFlipTest {

    /**
     * Proxy for interface T that answers each call with answer(method name). Arguments are
     * ignored, so one proxy returns the same value for every method unless answer checks the name.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Choices of the item titled PelmeVoEnabled, or null until the list contains it.
     */
    private fun DebugSettingsViewModel.pelmeVo() = currentState.meldaLioItems.items.firstOrNull { it.choiceTitle == "PelmeVoEnabled" }?.choices

    @Test
    fun aFlipSwitchedInTheDebugSettingsIsWhatTheAppReads() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // One data store backs both the flip overrides and night mode.
        val dataStore = DataStoreRepository(AppDataStore(context), Dispatchers.IO)
        val flips = MeldaLioRepositoryImpl(
            app.meldalio.mapping.MeldaLioMapper(),
            MeldaLioRemoteDataSource(retrofit2.Retrofit.Builder().baseUrl("http://api.test/").build(), AppModule.provideBuildConstants(), Dispatchers.IO),
            MeldaLioDataSource(dataStore, Dispatchers.IO),
            Dispatchers.IO,
        )
        val cameras = SystemFeatureCache(context)
        // Every call answers Unit except updates, a state flow holding no A/B tests.
        val abTests = object : AbTestRepository by answering<AbTestRepository>({ Unit }) {
            override val updates = MutableStateFlow(emptyList<app.abtest2.AbTestItem>())
        }
        val leaks = LeakCanaryRepository(context.getSharedPreferences("debug", Context.MODE_PRIVATE))
        val nightMode = NightModeRepositoryImpl(dataStore, Dispatchers.IO)
        val screen = DebugSettingsViewModel(
            context, AppEnvironment.DEV, AppBuildMode.DEBUG,
            ApplicationInformationProvider(
                AppEnvironment.DEV, AppRegulation.FR, AppBuildMode.DEBUG, AppModule.provideVersionInfo(),
                answering<SiteCodeRepository> { "fr" }, answering<LanguageCodeRepository> { "fr" }, answering<CountryCodeRepository> { "FR" },
                SessionManager(ClearAuthenticationUseCase(answering<AuthenticationRepository> { Unit }), Dispatchers.Unconfined), DeviceIdentifier(context),
            ),
            CheckCameraCapabilityUseCase(cameras), SetHardwareFeaturesUseCase(cameras),
            SetNightModeUseCase(nightMode), ObserveNightModeUseCase(nightMode),
            ResetAllFeatureFlipsUseCase(ResetMeldaLioUseCase(flips)),
            ObserveLeakCanaryUseCase(leaks), SetLeakCanaryEnabledUseCase(leaks),
            ObserveFeatureFlagsUseCase(ObserveMeldaLioUseCase(flips)), MeldaLioMapper(),
            UpdateMeldaLioUseCase(flips), ResetMeldaLioUseCase(flips),
            AbTestFlowUseCase(abTests), SetAbTestExperienceUseCase(abTests), SetAbTestUseCase(abTests),
            TutorialAvailability(RegulationImageUrls(AppRegulation.FR)),
        )
        // The deadline is set once, so both waits share a single 5 s budget rather than getting 5
        // s each.
        val end = System.currentTimeMillis() + 5_000
        fun idleUntil(done: () -> Boolean) {
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        idleUntil { screen.pelmeVo() != null }
        // Before any override the flag reads off, so Off is the checked choice.
        assertEquals(listOf(Choice("On", false), Choice("Off", true)), screen.pelmeVo())

        // The new choice only reaches the list once the looper has run, so the list is polled
        // until On is checked.
        screen.onAction(MeldaLioOverride("PelmeVoEnabled", "On"))
        idleUntil { screen.pelmeVo()?.first()?.isChecked == true }

        assertEquals(listOf(Choice("On", true), Choice("Off", false)), screen.pelmeVo())
        // Reads the flag from the repository rather than the screen, so this checks what other
        // readers of the flag observe.
        assertEquals(true, flips.observeFeature(FeatureFlag.PelmeVoEnabled).first())
    }
}
