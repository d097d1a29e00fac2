/*
 * Drives the referral screen. On each resume it shows a loading state, loads the eligibility once
 * and stores it. It then maps that eligibility, the bonus count, the French-regulation flag and
 * the next open requirement into a view state, or closes the screen. User actions arrive through
 * onAction and read the stored eligibility: share and QR need the Code case, finalize needs the
 * Requirements case, and each returns early otherwise. Results reach the screen as state updates
 * and one-off effects, and copy, share, QR and finalize also send an analytics event.
 */
package com.jaldavex.feature.referral.ui.referral

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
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
import referraldomain.ReferralCodeState
import referraldomain.ReferralRequirement
import referraldomain.RequirementStatus
import referraldomain.RequirementType
import app.regulation4.AppRegulationConfig
import texts.ReferralTexts
import timber.log.Timber
import app.coroutines4.ReferralCompletionChecker
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralRequirementFinder
import app.coroutines4.ReferralStatusQuery
import java.util.concurrent.TimeUnit

class ReferralViewModel(
    context: Context,
    private val analyticsManager: AnalyticsManager,
    private val referralRegulationBehavior: AppRegulationConfig,
    private val vibratorHelperInjected: VibratorController,
    private val getReferralBonusAmountUseCase: ReferralCounter,
    private val getReferralEligibilityUseCase: ReferralStatusQuery,
    private val getNextRequirementUseCase: ReferralRequirementFinder,
    private val refreshReferralBonusAmountUseCase: ReferralCompletionChecker,
    private val referralViewStateConverter: ReferralEligibilityMapper,
) : LifecycleBoundViewModel<ReferralViewState, ReferralViewEffect>(context, LoadingViewState) {

    /**
     * The last eligibility loaded successfully, or null until the first load succeeds.
     * onResumeHook does not clear it, so actions taken during a reload still see the previous
     * value.
     */
    private var eligibility: ReferralCodeState? = null

    /**
     * Implemented by ReferralViewModelFactoryImpl, which delegates creation to another factory.
     */
    interface ReferralViewModelFactory {
        fun viewModel(): ReferralViewModel
    }

    /**
     * Close and GoToReferralCenter only emit an effect, and the two tooltip actions set the same
     * flag to true or false.
     */
    fun onAction(action: ReferralAction) {
        when (action) {
            is ReferralAction.CopyCode -> copyCode()
            is ReferralAction.DisplayQrCode -> displayQrCode()
            is ReferralAction.ShareCode -> shareCode()
            is ReferralAction.Finalize -> finalizeStep()
            is ReferralAction.Close -> emitEffect(FinishActivity)
            is ReferralAction.GoToReferralCenter -> emitEffect(GoToReferralCenter)
            is ReferralAction.DisplayFirstBetTooltip -> updateFirstBetTooltip(true)
            is ReferralAction.DismissFirstBetTooltip -> updateFirstBetTooltip(false)
        }
    }

    /**
     * Runs on every resume, so the screen goes back to LoadingViewState and reloads each time.
     */
    override fun onResumeHook() {
        updateState { LoadingViewState }
        // combineLatest waits for both sources and keeps only the eligibility. singleOrError fails
        // if the combined stream completes with no item or emits more than one, and any failure
        // goes to finishActivity. doOnSuccess runs before the subscriber's success callback, so
        // the field is already set when updateViewState runs.
        val disposable = Observable.combineLatest(
            refreshReferralBonusAmountUseCase.checkCompleted().toObservable(),
            getReferralEligibilityUseCase.observeFlag(true).toObservable(),
        ) { _, eligibility -> eligibility }.singleOrError()
            .doOnSuccess { eligibility = it }
            .subscribe(::updateViewState, ::finishActivity)
        disposable.addPauseDisposable()
    }

    /**
     * The parameter drives the mapping and analytics, while the requirements are read from the
     * field, which holds the same value at this point.
     */
    private fun updateViewState(eligibility: ReferralCodeState) {
        val bonusAmount = getReferralCount()
        val isFrenchRegulation = referralRegulationBehavior.isFrenchRegulation

        // Code and NotEligible have no requirements, so an empty list is passed.
        val nextRequirement = getNextRequirementUseCase.findRequirement(
            getNotEligibleRequirements().orEmpty().sortedBy { requirementItem -> requirementItem.type.ordinal }
        )

        // A null result means no view state fits. The screen closes and the method returns before
        // any state update or analytics.
        val newState = referralViewStateConverter.toViewState(
            eligibility,
            bonusAmount,
            isFrenchRegulation,
            nextRequirement
        ) ?: run {
            emitEffect(FinishActivity)
            return
        }

        updateState { newState }
        when (newState) {
            is ReferralDetailViewState, is ReferralEligibilityViewState ->
                emitEffect(SetHeaderBackgroundType(ToolbarBackgroundType.Transparent))

            is LoadingViewState -> {}
        }

        // NotEligible is never tracked as an opened screen.
        when (eligibility) {
            is ReferralCodeState.Requirements -> analyticsManager.trackOpenScreen("MyAccount/Sponsor/noteligible")
            is ReferralCodeState.Code -> analyticsManager.trackOpenScreen("MyAccount/Sponsor")
            is ReferralCodeState.NotEligible -> { }
        }
    }

    /**
     * Assumes the current state is a ReferralEligibilityViewState; the cast throws for any other
     * state.
     */
    private fun updateFirstBetTooltip(isShown: Boolean) {
        updateState {
            (it as ReferralEligibilityViewState).copy(
                displayFirstBetTooltip = isShown
            )
        }
    }

    /**
     * Returns with no effect and no analytics when the stored eligibility is not Requirements or
     * no next requirement is found. Sorting by enum ordinal matches the order used in
     * updateViewState.
     */
    private fun finalizeStep() {
        val requirements = getNotEligibleRequirements() ?: return
        val sortedRequirements = requirements.sortedBy { requirementItem -> requirementItem.type.ordinal }
        val currentRequirementType = getNextRequirementUseCase.findRequirement(sortedRequirements) ?: return
        val sideEffect = when (currentRequirementType) {
            RequirementType.IDENTITY,
            RequirementType.ADDRESS,
            RequirementType.BANK -> {
                // The unsorted list is enough here because only emptiness is checked. No
                // to-do (Todo) identity, address or bank item leads to the activation code step.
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
        // Reached only after an effect was chosen, so the early returns send no finalize event.
        analyticsManager.trackFinalize()
    }

    /**
     * Deposit and bet-settled items map to null and never appear in the result.
     */
    private fun getMissingRequirements(
        requirements: List<ReferralRequirement>
    ): List<AccountRequirement> {
        // For example, [IDENTITY Todo, DEPOSIT Todo, BANK with another status] gives
        // [IDENTITY]. Duplicates are kept.
        return mutableListOf<AccountRequirement>().apply {
            requirements.forEach {
                // Because this when is used as an expression, it must cover every RequirementType,
                // so a new type needs a branch here and in finalizeStep.
                val accountRequirement = when (it.type) {
                    RequirementType.IDENTITY -> AccountRequirement.IDENTITY
                    RequirementType.ADDRESS -> AccountRequirement.ADDRESS
                    RequirementType.BANK -> AccountRequirement.BANK
                    RequirementType.DEPOSIT -> null
                    RequirementType.BET_SETTLED -> null
                }
                if (accountRequirement != null && it.status == RequirementStatus.Todo) {
                    add(accountRequirement)
                }
            }
        }
    }

    /**
     * affiliateUrl is used as a format string with the uppercased code as its only argument, so
     * code "ab12" is inserted as "AB12". The shared text is the formatted message, a newline, then
     * the link.
     */
    private fun shareCode() {
        val code = getCode() ?: return
        val link = String.format(referralRegulationBehavior.affiliateUrl, code.uppercase())
        val bonusAmount = getReferralCount()
        val message = getTextFormatted(ReferralTexts.SHARE_MESSAGE, bonusAmount)
        emitEffect(ShareReferralLink("$message\n$link"))
        analyticsManager.trackShareCode()
    }

    /**
     * Builds the same link as shareCode and passes it with the current bonus count.
     */
    private fun displayQrCode() {
        val code = getCode() ?: return
        val referralLink = String.format(referralRegulationBehavior.affiliateUrl, code.uppercase())
        val bonusAmount = getReferralCount()
        emitEffect(GoToQrCode(referralLink, bonusAmount))
        analyticsManager.trackDisplayQrCode()
    }

    /**
     * Only the clipboard effect depends on a code being present; the button change, vibration,
     * timer and tracking run even without one. Both state updates cast the current state to
     * ReferralDetailViewState and throw for any other state.
     */
    private fun copyCode() {
        getCode()?.let { emitEffect(CopyToClipboard(it)) }
        updateState {
            (it as ReferralDetailViewState).copy(
                copyText = ReferralTexts.COPIED_TEXT,
                copyIcon = IconResources.COPIED_ICON
            )
        }
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.LIGHT)
        // Switch the copy button back to its copy state after three seconds
        val disposable = Completable.timer(3, TimeUnit.SECONDS)
            .subscribe {
                updateState {
                    (it as ReferralDetailViewState).copy(
                        copyText = ReferralTexts.COPY_TEXT,
                        copyIcon = IconResources.COPY_ICON
                    )
                }
            }
        disposable.addPauseDisposable()
        analyticsManager.trackCopyCode()
    }

    /**
     * Error path of the load in onResumeHook: logs at debug level and closes the screen.
     */
    private fun finishActivity(e: Throwable) {
        Timber.d(e, "failed to retrieve elibility info")
        emitEffect(FinishActivity)
    }

    /**
     * Null unless the stored eligibility is the Code case, which includes the time before the
     * first load.
     */
    private fun getCode(): String? {
        val eligibility = (eligibility as? ReferralCodeState.Code)
        return eligibility?.code
    }

    /**
     * Queried anew on each call, so the state, share message and QR screen each use the count at
     * that moment.
     */
    private fun getReferralCount(): Int {
        return getReferralBonusAmountUseCase.count()
    }

    /**
     * Null unless the stored eligibility is the Requirements case.
     */
    private fun getNotEligibleRequirements(): List<ReferralRequirement>? {
        val eligibility = (eligibility as? ReferralCodeState.Requirements)
        return eligibility?.requirements
    }

    companion object
}
