package com.jaldavex.feature.referral.ui.referral

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.CopyToClipboard
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.FinishActivity
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToDeposit
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToDocuments
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToDocumentsActivationCodeValidationStep
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToPopularBets
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToQrCode
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.GoToReferralCenter
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.SetHeaderBackgroundType
import com.jaldavex.feature.referral.ui.referral.ReferralViewEffect.ShareReferralLink
import com.jaldavex.feature.referral.ui.referral.ReferralViewState.LoadingViewState
import com.jaldavex.feature.referral.ui.referral.ReferralViewState.ReferralDetailViewState
import com.jaldavex.feature.referral.ui.referral.ReferralViewState.ReferralEligibilityViewState
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.toolbar.ToolbarBackgroundType
import app.documents2.AccountRequirement
import icons.IconResources
import io.reactivex.Completable
import io.reactivex.Observable
import model.ReferralEligibility
import model.RequirementItem
import model.RequirementStatus
import model.RequirementType
import app.regulation4.AppRegulationConfig
import texts.ReferralTexts
import timber.log.Timber
import app.coroutines4.ReferralCompletionChecker
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralRequirementFinder
import app.coroutines4.ReferralStatusQuery
import viewmodel.UiEvent
import java.util.concurrent.TimeUnit

internal class ReferralViewModel(
    context: Context,
    private val analyticsManager: AnalyticsManager,
    private val referralRegulationBehavior: AppRegulationConfig,
    private val vibratorHelperInjected: VibratorController,
    private val getReferralBonusAmountUseCase: ReferralCounter,
    private val getReferralEligibilityUseCase: ReferralStatusQuery,
    private val getNextRequirementUseCase: ReferralRequirementFinder,
    private val refreshReferralBonusAmountUseCase: ReferralCompletionChecker,
    private val referralViewStateConverter: ReferralEligibilityMapper,
) : BaseViewModel<ReferralViewState>(context, LoadingViewState) {

    /**
     * Cached from the latest resume stream emission. It stays null until the first value arrives,
     * so code and requirement actions do nothing before loading finishes.
     */
    private var eligibility: ReferralEligibility? = null

    internal interface ReferralViewModelFactory : UiEvent

    fun onAction(action: ReferralAction) {
        when (action) {
            ReferralAction.CopyCode -> copyCode()
            ReferralAction.DisplayQrCode -> displayQrCode()
            ReferralAction.ShareCode -> shareCode()
            ReferralAction.Finalize -> finalizeStep()
            ReferralAction.Close -> emitEffect(FinishActivity)
            ReferralAction.GoToReferralCenter -> emitEffect(GoToReferralCenter)
            ReferralAction.DisplayFirstBetTooltip -> updateFirstBetTooltip(true)
            ReferralAction.DismissFirstBetTooltip -> updateFirstBetTooltip(false)
        }
    }

    /**
     * Each resume shows the loading state again and re-subscribes. Any error goes to
     * finishActivity, which closes the screen.
     */
    override fun onResumeHook() {
        updateState { LoadingViewState }
        // Only the eligibility value is kept. The completion check's value is dropped.
        val disposable = Observable.combineLatest(
            refreshReferralBonusAmountUseCase.checkCompleted().toObservable(),
            getReferralEligibilityUseCase.observeFlag(true).toObservable(),
        ) { _, eligibility -> eligibility }.singleOrError()
            .doOnSuccess { eligibility = it }
            .subscribe(::updateViewState, ::finishActivity)
        addPauseDisposable(disposable)
    }

    /**
     * The parameter shadows the cached field. Both hold the same value because the field is set
     * before this runs.
     */
    private fun updateViewState(eligibility: ReferralEligibility) {
        val bonusAmount = getReferralCount()
        val isFrenchRegulation = referralRegulationBehavior.isFrenchRegulation

        // Eligible and Unknown have no requirements, so an empty list is passed.
        val nextRequirement = getNextRequirementUseCase.findRequirement(getNotEligibleRequirements().orEmpty())

        val newState = referralViewStateConverter.toViewState(
            eligibility,
            bonusAmount,
            isFrenchRegulation,
            nextRequirement
        ) ?: run {
            // A null state closes the screen. Returning here also skips the header effect and the
            // screen tracking.
            emitEffect(FinishActivity)
            return
        }

        updateState { newState }
        // Only the content states make the header transparent.
        when (newState) {
            is ReferralDetailViewState, is ReferralEligibilityViewState ->
                emitEffect(SetHeaderBackgroundType(ToolbarBackgroundType.Transparent))

            is LoadingViewState -> {}
        }

        // Unknown is never tracked as an opened screen.
        when (eligibility) {
            is ReferralEligibility.NotEligible -> analyticsManager.trackOpenScreen("MyAccount/Sponsor/noteligible")
            is ReferralEligibility.Eligible -> analyticsManager.trackOpenScreen("MyAccount/Sponsor")
            is ReferralEligibility.Unknown -> { }
        }
    }

    /**
     * The cast throws unless the current state is ReferralEligibilityViewState.
     */
    private fun updateFirstBetTooltip(isShown: Boolean) {
        updateState {
            (it as ReferralEligibilityViewState).copy(
                displayFirstBetTooltip = isShown
            )
        }
    }

    private fun finalizeStep() {
        val requirements = getNotEligibleRequirements() ?: return
        // Requirements are ordered by ascending priority value before the next one is picked.
        val sortedRequirements = requirements.sortedBy { requirementItem -> requirementItem.priority.value }
        // With no next requirement, no effect is emitted and finalize is not tracked.
        val currentRequirementType = getNextRequirementUseCase.findRequirement(sortedRequirements) ?: return
        val sideEffect = when (currentRequirementType) {
            RequirementType.IDENTITY,
            RequirementType.ADDRESS,
            RequirementType.BANK -> {
                // The unsorted list is enough here because only emptiness is checked. No
                // Incomplete identity, address or bank item leads to the activation code step.
                if (getMissingRequirements(requirements).isEmpty()) {
                    GoToDocumentsActivationCodeValidationStep
                } else {
                    GoToDocuments
                }
            }

            RequirementType.DEPOSIT -> GoToDeposit
            RequirementType.BET_SETTLED -> GoToPopularBets
        }
        emitEffect(sideEffect)
        analyticsManager.trackFinalize()
    }

    private fun getMissingRequirements(
        requirements: List<RequirementItem>
    ): List<AccountRequirement> {
        // For example, [IDENTITY Incomplete, DEPOSIT Incomplete, BANK with another status] gives
        // [IDENTITY]. Duplicates are kept.
        return mutableListOf<AccountRequirement>().apply {
            requirements.forEach {
                val accountRequirement = when (it.type) {
                    RequirementType.IDENTITY -> AccountRequirement.IDENTITY
                    RequirementType.ADDRESS -> AccountRequirement.ADDRESS
                    RequirementType.BANK -> AccountRequirement.BANK
                    RequirementType.DEPOSIT -> null
                    RequirementType.BET_SETTLED -> null
                }
                if (accountRequirement != null && it.status == RequirementStatus.Incomplete) {
                    add(accountRequirement)
                }
            }
        }
    }

    private fun shareCode() {
        val code = getCode() ?: return
        // affiliateUrl is used as a format pattern with the upper-cased code as its single
        // argument.
        val link = String.format(referralRegulationBehavior.affiliateUrl, code.uppercase())
        val bonusAmount = getReferralCount()
        val message = getString(ReferralTexts.SHARE_MESSAGE, bonusAmount)
        // The share text is the message, then the link on its own line.
        emitEffect(ShareReferralLink("$message\n$link"))
        analyticsManager.trackShareCode()
    }

    private fun displayQrCode() {
        val code = getCode() ?: return
        val referralLink = String.format(referralRegulationBehavior.affiliateUrl, code.uppercase())
        val bonusAmount = getReferralCount()
        emitEffect(GoToQrCode(referralLink, bonusAmount))
        analyticsManager.trackDisplayQrCode()
    }

    private fun copyCode() {
        // The clipboard effect fires only when eligible. The state update below still runs, and
        // its cast throws unless the state is ReferralDetailViewState.
        getCode()?.let { emitEffect(CopyToClipboard(it)) }
        updateState {
            (it as ReferralDetailViewState).copy(
                copyText = ReferralTexts.COPY_TEXT,
                copyIcon = IconResources.COPY_ICON
            )
        }
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.LIGHT)
        // Switch the copy button to its other state after three seconds
        val disposable = Completable.timer(3, TimeUnit.SECONDS)
            .subscribe {
                updateState {
                    (it as ReferralDetailViewState).copy(
                        copyText = ReferralTexts.COPIED_TEXT,
                        copyIcon = IconResources.COPIED_ICON
                    )
                }
            }
        // The timer is tied to the same pause disposables as the resume stream.
        addPauseDisposable(disposable)
        analyticsManager.trackCopyCode()
    }

    private fun finishActivity(e: Throwable) {
        Timber.d(e, "failed to retrieve elibility info")
        emitEffect(FinishActivity)
    }

    private fun getCode(): String? {
        val eligibility = (eligibility as? ReferralEligibility.Eligible)
        return eligibility?.code
    }

    /**
     * The amount is read on every call, never cached here.
     */
    private fun getReferralCount(): Int {
        return getReferralBonusAmountUseCase.count()
    }

    private fun getNotEligibleRequirements(): List<RequirementItem>? {
        val eligibility = (eligibility as? ReferralEligibility.NotEligible)
        return eligibility?.requirements
    }

    companion object
}
