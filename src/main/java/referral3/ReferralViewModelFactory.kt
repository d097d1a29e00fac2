package referral3

import android.content.Context
import analytics.AnalyticsManager
import com.jaldavex.feature.referral.ui.referral.CapturablePage
import com.jaldavex.feature.referral.ui.referral.ReferralViewModel
import com.jaldavex.sdk.android.VibratorController
import app.regulation4.AppRegulationConfig
import app.coroutines4.ReferralCompletionChecker
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralRequirementFinder
import app.coroutines4.ReferralStatusQuery
import vq0.a_2

/**
 * Holds one provider per ReferralViewModel dependency and resolves none of them until
 * createViewModel is called.
 */
class ReferralViewModelFactory(
    private val context: a_2<Context>,
    private val analyticsManager: a_2<AnalyticsManager>,
    private val referralRegulationBehavior: a_2<AppRegulationConfig>,
    private val vibratorHelperInjected: a_2<VibratorController>,
    private val getReferralBonusAmountUseCase: a_2<ReferralCounter>,
    private val getReferralEligibilityUseCase: a_2<ReferralStatusQuery>,
    private val getNextRequirementUseCase: a_2<ReferralRequirementFinder>,
    private val refreshReferralBonusAmountUseCase: a_2<ReferralCompletionChecker>,
    private val referralViewStateConverter: a_2<CapturablePage>
) {
    /**
     * Every call resolves all nine providers again and builds a new ReferralViewModel, so nothing
     * is cached in this factory.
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
        // @JvmStatic lets Java callers reach create directly on ReferralViewModelFactory, without
        // going through Companion.
        @JvmStatic
        fun create(
            context: a_2<Context>,
            analyticsManager: a_2<AnalyticsManager>,
            referralRegulationBehavior: a_2<AppRegulationConfig>,
            vibratorHelperInjected: a_2<VibratorController>,
            getReferralBonusAmountUseCase: a_2<ReferralCounter>,
            getReferralEligibilityUseCase: a_2<ReferralStatusQuery>,
            getNextRequirementUseCase: a_2<ReferralRequirementFinder>,
            refreshReferralBonusAmountUseCase: a_2<ReferralCompletionChecker>,
            referralViewStateConverter: a_2<CapturablePage>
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

        // Arguments reach ReferralViewModel positionally in this order, so keep this list aligned
        // with that constructor when adding, removing or moving a dependency.
        fun newInstance(
            context: Context,
            analyticsManager: AnalyticsManager,
            referralRegulationBehavior: AppRegulationConfig,
            vibratorHelperInjected: VibratorController,
            getReferralBonusAmountUseCase: ReferralCounter,
            getReferralEligibilityUseCase: ReferralStatusQuery,
            getNextRequirementUseCase: ReferralRequirementFinder,
            refreshReferralBonusAmountUseCase: ReferralCompletionChecker,
            referralViewStateConverter: CapturablePage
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
