/*
 * Builds FooterViewModel instances from javax.inject Providers. get() resolves all nine providers
 * on each call and passes the results to newInstance, which calls the constructor. create() wraps
 * a set of providers in a new factory. Because the providers are resolved on every build, whether
 * two view models share a dependency instance depends on how each provider is bound.
 */
package com.jaldavex.feature.footer.ui

import android.content.Context
import analytics7.AnalyticsTracker
import app.regulation5.RegulationGate
import build.constants.AppBuildConstants
import build.constants.AppRegulation
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterCombinedStateUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterDataUseCase
import com.jaldavex.feature.footer.domain.usecase.FooterStateUseCase
import javax.inject.Provider

/**
 * Holds one Provider per FooterViewModel dependency. All of them are resolved through get() each time a
 * view model is built.
 */
public class FooterViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsTracker>,
    private val appRegulation: Provider<AppRegulation>,
    private val getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val footerRegulationBehavior: Provider<RegulationGate>,
    private val plFooterSessionUseCase: Provider<FooterCombinedStateUseCase>,
    private val ptFooterSessionUseCase: Provider<FooterStateUseCase>,
    private val footerDynamicLinksUseCase: Provider<FooterDataUseCase>
) {
    /**
     * Each call builds a new FooterViewModel whose init block subscribes to its streams at once,
     * so calling get() twice gives two independent sets of subscriptions.
     */
    public fun get(): FooterViewModel = newInstance(
        appContext = appContext.get(),
        analyticsManager = analyticsManager.get(),
        appRegulation = appRegulation.get(),
        getMeldaLioUseCase = getMeldaLioUseCase.get(),
        appBuildConstants = appBuildConstants.get(),
        footerRegulationBehavior = footerRegulationBehavior.get(),
        plFooterSessionUseCase = plFooterSessionUseCase.get(),
        ptFooterSessionUseCase = ptFooterSessionUseCase.get(),
        footerDynamicLinksUseCase = footerDynamicLinksUseCase.get()
    )

    public companion object {
        // Passes the arguments by position, so their order here must match the FooterViewModel
        // constructor order; several parameters are use cases of different types, which lets the
        // compiler catch most swaps.
        public fun newInstance(
            appContext: Context,
            analyticsManager: AnalyticsTracker,
            appRegulation: AppRegulation,
            getMeldaLioUseCase: GetMeldaLioUseCase,
            appBuildConstants: AppBuildConstants,
            footerRegulationBehavior: RegulationGate,
            plFooterSessionUseCase: FooterCombinedStateUseCase,
            ptFooterSessionUseCase: FooterStateUseCase,
            footerDynamicLinksUseCase: FooterDataUseCase
        ): FooterViewModel =
            FooterViewModel(appContext, analyticsManager, appRegulation, getMeldaLioUseCase,
                appBuildConstants, footerRegulationBehavior, plFooterSessionUseCase,
                ptFooterSessionUseCase, footerDynamicLinksUseCase
            )

        // @JvmStatic exposes create as a static method, so Java callers can use it without going
        // through the companion instance. It stores the providers without resolving any of them.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsTracker>,
            appRegulation: Provider<AppRegulation>,
            getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
            appBuildConstants: Provider<AppBuildConstants>,
            footerRegulationBehavior: Provider<RegulationGate>,
            plFooterSessionUseCase: Provider<FooterCombinedStateUseCase>,
            ptFooterSessionUseCase: Provider<FooterStateUseCase>,
            footerDynamicLinksUseCase: Provider<FooterDataUseCase>
        ): FooterViewModelFactory =
            FooterViewModelFactory(appContext, analyticsManager, appRegulation, getMeldaLioUseCase,
                appBuildConstants, footerRegulationBehavior, plFooterSessionUseCase,
                ptFooterSessionUseCase, footerDynamicLinksUseCase
            )
    }
}
