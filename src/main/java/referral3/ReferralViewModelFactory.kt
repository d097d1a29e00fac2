/*
 * Creates ReferralViewModel instances from nine injected dependencies. The factory keeps a
 * Provider for each dependency. createViewModel resolves all nine and hands them to newInstance,
 * which passes them on to the ReferralViewModel constructor in the same order. The static create
 * only wraps the Providers, so nothing is resolved until createViewModel runs. It implements no
 * Factory interface, so callers use createViewModel rather than get().
 */
package referral3

import android.content.Context
import analytics.AnalyticsManager
import com.jaldavex.feature.referral.ui.referral.ReferralEligibilityMapper
import com.jaldavex.feature.referral.ui.referral.ReferralViewModel
import com.jaldavex.sdk.android.VibratorController
import app.regulation4.AppRegulationConfig
import app.coroutines4.ReferralCompletionChecker
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralRequirementFinder
import app.coroutines4.ReferralStatusQuery
import javax.inject.Provider

/**
 * Several parameter names do not match their types (getReferralBonusAmountUseCase holds a
 * Provider<ReferralCounter>), so match arguments by type when editing.
 */
class ReferralViewModelFactory(
    private val context: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val referralRegulationBehavior: Provider<AppRegulationConfig>,
    private val vibratorHelperInjected: Provider<VibratorController>,
    private val getReferralBonusAmountUseCase: Provider<ReferralCounter>,
    private val getReferralEligibilityUseCase: Provider<ReferralStatusQuery>,
    private val getNextRequirementUseCase: Provider<ReferralRequirementFinder>,
    private val refreshReferralBonusAmountUseCase: Provider<ReferralCompletionChecker>,
    private val referralViewStateConverter: Provider<ReferralEligibilityMapper>
) {
    /**
     * Every call resolves each Provider again, so whether two view models share a dependency
     * depends on how that Provider is bound. All nine argument types to newInstance differ, so
     * passing them out of order fails to compile instead of silently mixing up dependencies.
     */
    fun createViewModel(): ReferralViewModel = newInstance(
        context.get(),
        analyticsManager.get(),
        referralRegulationBehavior.get(),
        vibratorHelperInjected.get(),
        getReferralBonusAmountUseCase.get(),
        getReferralEligibilityUseCase.get(),
        getNextRequirementUseCase.get(),
        refreshReferralBonusAmountUseCase.get(),
        referralViewStateConverter.get()
    )

    companion object {
        // @JvmStatic lets Java callers reach create as a static method. It only stores the
        // Providers and resolves none of them.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
            referralRegulationBehavior: Provider<AppRegulationConfig>,
            vibratorHelperInjected: Provider<VibratorController>,
            getReferralBonusAmountUseCase: Provider<ReferralCounter>,
            getReferralEligibilityUseCase: Provider<ReferralStatusQuery>,
            getNextRequirementUseCase: Provider<ReferralRequirementFinder>,
            refreshReferralBonusAmountUseCase: Provider<ReferralCompletionChecker>,
            referralViewStateConverter: Provider<ReferralEligibilityMapper>
        ) = ReferralViewModelFactory(
            context,
            analyticsManager,
            referralRegulationBehavior,
            vibratorHelperInjected,
            getReferralBonusAmountUseCase,
            getReferralEligibilityUseCase,
            getNextRequirementUseCase,
            refreshReferralBonusAmountUseCase,
            referralViewStateConverter
        )

        // Takes already-resolved dependencies and passes them by position to the ReferralViewModel
        // constructor, so this parameter order has to follow that constructor's order.
        fun newInstance(
            context: Context,
            analyticsManager: AnalyticsManager,
            referralRegulationBehavior: AppRegulationConfig,
            vibratorHelperInjected: VibratorController,
            getReferralBonusAmountUseCase: ReferralCounter,
            getReferralEligibilityUseCase: ReferralStatusQuery,
            getNextRequirementUseCase: ReferralRequirementFinder,
            refreshReferralBonusAmountUseCase: ReferralCompletionChecker,
            referralViewStateConverter: ReferralEligibilityMapper
        ): ReferralViewModel = ReferralViewModel(
            context,
            analyticsManager,
            referralRegulationBehavior,
            vibratorHelperInjected,
            getReferralBonusAmountUseCase,
            getReferralEligibilityUseCase,
            getNextRequirementUseCase,
            refreshReferralBonusAmountUseCase,
            referralViewStateConverter
        )
    }
}
