/*
 * Builds OptinViewModel instances from four injected providers. create stores the providers, and
 * get resolves each of them and hands the values to newInstance, which passes them straight to the
 * view model constructor. Nothing is cached, so each get yields a separate view model built from
 * whatever the providers return at that moment.
 */
package app.register.optin

import analytics.registration.RegistrationAnalytics
import android.content.Context
import com.jaldavex.feature.register.ui.optin.OptinViewModel
import regulation.RegisterRegulationBehavior
import javax.inject.Provider

/**
 * Unlike the text factory provider, this class does not implement Dagger's Factory interface and
 * exposes get on its own.
 */
class RegisterOptinViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val registerOptinViewStateFactory: Provider<RegisterOptinTextFactory>,
    private val registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
) {
    /**
     * Each call builds a new OptinViewModel. Each holder is read once per call.
     */
    fun get(): OptinViewModel = newInstance(
        appContext = appContext.get(),
        registerAnalyticsManager = registerAnalyticsManager.get(),
        registerOptinViewStateFactory = registerOptinViewStateFactory.get(),
        registerRegulationBehavior = registerRegulationBehavior.get()
    )
    /**
     * create resolves nothing, and the providers are read only when get is called.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            registerOptinViewStateFactory: Provider<RegisterOptinTextFactory>,
            registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
        ) = RegisterOptinViewModelFactory(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            registerOptinViewStateFactory = registerOptinViewStateFactory,
            registerRegulationBehavior = registerRegulationBehavior
        )

        // Takes already resolved values, so callers holding instances can skip the providers
        // entirely.
        fun newInstance(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            registerOptinViewStateFactory: RegisterOptinTextFactory,
            registerRegulationBehavior: RegisterRegulationBehavior,
        ) =
            OptinViewModel(
                appContext = appContext,
                registerAnalyticsManager = registerAnalyticsManager,
                registerOptinViewStateFactory = registerOptinViewStateFactory,
                registerRegulationBehavior = registerRegulationBehavior
            )
    }
}
