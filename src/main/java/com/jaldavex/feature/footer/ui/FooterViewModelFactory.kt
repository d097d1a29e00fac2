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
import vq0.a_2

/**
 * Holds one a_2 per FooterViewModel dependency. All of them are resolved through get() each time a
 * view model is built.
 */
public class FooterViewModelFactory(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<AnalyticsTracker>,
    private val appRegulation: a_2<AppRegulation>,
    private val getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
    private val appBuildConstants: a_2<AppBuildConstants>,
    private val footerRegulationBehavior: a_2<RegulationGate>,
    private val plFooterSessionUseCase: a_2<FooterCombinedStateUseCase>,
    private val ptFooterSessionUseCase: a_2<FooterStateUseCase>,
    private val footerDynamicLinksUseCase: a_2<FooterDataUseCase>
) {
    /**
     * Each call invokes get() on all nine holders and constructs a new FooterViewModel. Nothing is
     * cached here.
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
        // Arguments are passed to the FooterViewModel constructor by position, so the
        // constructor's parameter order must match this list.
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

        // JvmStatic exposes create as a static method on FooterViewModelFactory for Java callers,
        // in addition to the Companion accessor.
        @JvmStatic
        public fun create(
            appContext: a_2<Context>,
            analyticsManager: a_2<AnalyticsTracker>,
            appRegulation: a_2<AppRegulation>,
            getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
            appBuildConstants: a_2<AppBuildConstants>,
            footerRegulationBehavior: a_2<RegulationGate>,
            plFooterSessionUseCase: a_2<FooterCombinedStateUseCase>,
            ptFooterSessionUseCase: a_2<FooterStateUseCase>,
            footerDynamicLinksUseCase: a_2<FooterDataUseCase>
        ): FooterViewModelFactory =
            FooterViewModelFactory(appContext, analyticsManager, appRegulation, getMeldaLioUseCase,
                appBuildConstants, footerRegulationBehavior, plFooterSessionUseCase,
                ptFooterSessionUseCase, footerDynamicLinksUseCase
            )
    }
}
