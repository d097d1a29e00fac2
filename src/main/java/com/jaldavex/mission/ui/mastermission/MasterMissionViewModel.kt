/*
 * Loads one master mission by the id kept in saved state and turns it and its child missions into
 * a list of card view states, with a banner card first. It publishes that list, together with the
 * CTA state, through updateState. User actions arrive through handleAction, which reloads, opts
 * in, claims rewards, shows rules, tracks analytics or emits navigation and animation events. The
 * last fetched mission is cached in a field so that later taps can find the master or a child by
 * identifier, and taps before the first successful load find nothing and do nothing. Subscriptions
 * are added as pause disposables, and every resume starts a fresh load.
 */
package com.jaldavex.mission.ui.mastermission

import app.challenge.amount.CurrencyAmountFormatter
import app.navigation.ChallengeTabAnalytics
import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import challenge.ChallengeConditionsSpecsConverter
import app.challenges.ChallengeStatus.FINISHED
import app.challenges.ChallengeStatus.OPTED_OUT
import app.challenges.ChallengeStatus.READY_TO_CLAIM
import app.challenges.ChallengeStatus.STARTED
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.BonusMoney
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.Dradalor
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.DradalorSport
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.Freespin
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.Game
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.GamePrize
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.Gift
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.None
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.RealMoney
import com.jaldavex.core.challenge.domain.model.claimable.Claimable.VirtualMoneyCasino
import com.jaldavex.core.challenge.domain.model.claimable.amount
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import app.extensions.replaceNbsp
import app.format.OddsFormatter
import io.reactivex.disposables.Disposable
import app.money.RegulatedAmountFormatter
import resources.IconResources
import app.mission.challenge.NorvaLioAcceptor

/**
 * The state starts as a default MasterMissionViewState, and the SavedStateHandle must carry the id
 * under the key that createArguments writes.
 */
class MasterMissionViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val manager: MissionCoreManager,
    private val progressManager: MissionDataManager,
    private val analyticsManager: ChallengeTabAnalytics,
    private val balanceManager: BalanceManager,
    private val challengeAmountConverter: CurrencyAmountFormatter,
    private val challengeMinimumStakeFormatter: RegulatedAmountFormatter,
    private val challengeConditionsSpecsConverter: ChallengeConditionsSpecsConverter,
    private val showNorvaLioUseCase: NorvaLioAcceptor,
) : LifecycleBoundViewModel<MasterMissionViewState, MasterMissionEvent>(
    appContext = appContext,
    initialState = MasterMissionViewState(),
    savedStateHandle = savedStateHandle,
) {

    /**
     * The non-null assertion throws while the view model is being built if the handle has no value
     * under this key.
     */
    private val missionId: String =
        savedStateHandle.get<String>("materMissionId")!!

    /**
     * Replaced on every successful load and read by onMissionAction, showRules and the child
     * lookups; it stays null until the first fetch succeeds.
     */
    private var mission: Mission? = null
    /**
     * Kept apart from the pause disposables so that showRules can cancel an earlier rules request
     * before starting a new one; onPauseHook also disposes it.
     */
    private var rulesDisposable: Disposable? = null


    @Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexCondition")
    private fun loadMission() {
        // Each success rebuilds the whole card list, while an error only clears the refreshing
        // flag, so the cards already shown stay visible.
        manager
            .fetchMissionById(missionId)
            .subscribe(
                { mission ->
                    this.mission = mission

                    val isOptedOut = mission.status == OPTED_OUT

                    val isReadyToClaim = mission.status == READY_TO_CLAIM

                    val display = mission.display
                    val card = display?.card
                    val bannerUrl = display?.images?.banner
                    val progress = card?.progress
                    val quantity = card?.quantity
                    // Only the first claimable sets the reward amount and type; with an empty list
                    // it is null, and the reward is formatted from 0.0.
                    val claimable = mission.claimables.firstOrNull() as? Claimable
                    val isDradaLor = claimable is Dradalor

                    // A missing progress or quantity counts as zero, which keeps the badge range
                    // below valid.
                    val progressSize = progress ?: 0
                    val quantitySize = quantity ?: 0

                    // Paired with the identifier like the child cards so both can be joined into
                    // one list. With quantity 5 and progress 2, badgeIcons holds two filled icons
                    // followed by three empty ones, and a quantity of zero gives an empty list.
                    val header = Pair(
                        mission.identifier,
                        MasterHeaderCardViewState(
                            id = mission.identifier,
                            body = card?.subtitle ?: "",
                            imageUrl = bannerUrl,
                            endLocalTimestamp = mission.endLocalTimestamp,
                            reward =
                                challengeAmountConverter.formatAmount(
                                    claimable?.amount ?: 0.0,
                                ),
                            progression = progressSize,
                            maxProgression = quantitySize,
                            showRewardType = isDradaLor,
                            badgeIcons =
                                (0 until quantitySize).toList().map { index ->
                                    if (index < progressSize) IconResources.PROGRESS_FILLED else IconResources.PROGRESS_EMPTY
                                },
                        ),
                    )

                    // A null children list gives no child cards, and children whose status is not
                    // opted out, started or finished map to null and are dropped.
                    val missionViewState =
                        mission.children?.mapNotNull { childMission ->
                            val childOptInFailedOut =
                                childMission.status == OPTED_OUT
                            // Opted-out and started children share the ongoing card, and
                            // childOptInFailedOut is what makes an opted-out child not clickable.
                            when (childMission.status) {
                                OPTED_OUT,
                                STARTED,
                                    -> {
                                    val childDisplay = childMission.display
                                    val childCard = childDisplay?.card
                                    val childImagesUrl =
                                        childDisplay?.images?.small
                                    val childProgress = childCard?.progress
                                    val childQuantity = childCard?.quantity
                                    val conditions = childDisplay?.conditions
                                    val editorialConditions = childDisplay?.editorialConditions
                                    // When conditions are absent, odds and stake are still
                                    // formatted from 0.0, so these strings are built even when
                                    // showRules ends up false.
                                    val minOdds =
                                        OddsFormatter.formatOdds(
                                            conditions?.minOdds ?: 0.0,
                                        )
                                    val minStake =
                                        challengeMinimumStakeFormatter.format(
                                            conditions?.minStake ?: 0.0,
                                        )
                                    val minSelection =
                                        conditions?.minSelectionsCount
                                    // A missing pending count becomes 0, which hides the pending
                                    // label.
                                    val pending =
                                        childCard?.pending ?: 0

                                    // The segment indicator shows only when quantity is below
                                    // MAX_CONDITION_COUNT, so 7 shows it and 8 hides it.
                                    // showProgress checks the raw nullable values, not the zero
                                    // defaults used for the numbers.
                                    childMission.identifier to
                                        MasterChildCardOngoingViewState(
                                            id = childMission.identifier,
                                            body = childCard?.subtitle ?: "",
                                            imageUrl = childImagesUrl,
                                            progression = childProgress ?: 0,
                                            pendingProgression = pending,
                                            maxProgression = childQuantity ?: 0,
                                            isSegmentIndicatorVisible = (childQuantity ?: 0) < MAX_CONDITION_COUNT,
                                            minOdds = minOdds,
                                            minStake = minStake,
                                            minSelectionsCount = minSelection,
                                            conditionsSpecs =
                                                challengeConditionsSpecsConverter.convert(
                                                    minimumStake = minStake,
                                                    minimumOdds = minOdds,
                                                    minimumSelections = minSelection,
                                                ),
                                            showProgress = childProgress != null && childQuantity != null,
                                            showRules = conditions != null && editorialConditions != null,
                                            clickable = !childOptInFailedOut && childCard?.deeplink != null,
                                            isPendingLabelVisible = pending > 0,
                                        )
                                }

                                // Finished children carry only their subtitle and small image,
                                // with no progress, conditions or click state.
                                FINISHED -> {
                                    childMission.identifier to
                                        MasterChildCardFinishedViewState(
                                            id = childMission.identifier,
                                            body =
                                                childMission.display
                                                    ?.card
                                                    ?.subtitle ?: "",
                                            imageUrl =
                                                childMission.display
                                                    ?.images
                                                    ?.small,
                                        )
                                }

                                else -> null
                            }
                        }.orEmpty()

                    // The header always comes first, followed by the children in their original
                    // order, and the identifiers are dropped here.
                    val cardsViewState =
                        (listOf(header) + missionViewState).map { it.second }

                    // The CTA is visible only while the master is opted out or ready to claim, the
                    // same two statuses onMissionAction acts on.
                    updateState {
                        it.copy(
                            isRefreshing = false,
                            cardViewStates = cardsViewState,
                            showCta = isOptedOut || isReadyToClaim,
                            ctaTitle =
                                if (card != null && card.ctaTitle != null) {
                                    // Non-breaking spaces are replaced and the icon content is
                                    // supplied for embedded images; a missing card or title gives
                                    // an empty AnnotatedStringState.
                                    AnnotatedStringState(
                                        text = card.ctaTitle!!.replaceNbsp(),
                                        embeddedImages = dradalorIconContent(),
                                    )
                                } else {
                                    AnnotatedStringState()
                                },
                        )
                    }
                },
                {
                    updateState { it.copy(isRefreshing = false) }
                },
            ).addPauseDisposable()
    }

    /**
     * Searches only the children and never the master itself, so a card tap carrying the header's
     * identifier does nothing.
     */
    private fun withMissionById(
        missionId: String,
        consumer: (Mission) -> Unit,
    ) {
        mission?.children?.find { it.identifier == missionId }?.let(consumer)
    }

    @Suppress("SwallowedException")
    fun handleAction(action: MasterMissionAction) =
        when (action) {
            // The refreshing flag is set before the load starts, so the indicator is up while the
            // fetch runs.
            MasterMissionAction.Refresh,
            MasterMissionAction.RetryClicked ->
                updateState { it.copy(isRefreshing = true) }
                    .also { loadMission() }

            // After the claim animation, the balance refresh is requested, the mission is reloaded
            // and the screen is closed, in that order.
            MasterMissionAction.AnimationEnded -> {
                balanceManager.subscribeRefresh(true)
                loadMission()
                emitEffect(MasterMissionEvent.Close)
            }

            MasterMissionAction.ErrorDismissed ->
                updateState { it.copy(showOptinAnimation = false) }

            is MasterMissionAction.GeneralCtaClicked -> onMissionAction(action.point)

            is MasterMissionAction.DetailsTapped -> showRules(action.missionId)

            is MasterMissionAction.CardsTapped ->
                withMissionById(action.missionId) { mission ->
                    analyticsManager.trackCardCta(
                        mission.concreteMissionIdentifier,
                        mission.display?.type,
                        mission.display?.conditions?.hasPlacedBet,
                    )
                    // Tracking the card CTA happens before navigation, and the event carries the
                    // tapped child mission.
                    emitEffect(MasterMissionEvent.NavigateTo(mission))
                }

            is MasterMissionAction.FootnoteTapped ->
                progressManager.removeMission(action.missionId)
        }

    /**
     * Disposes the rules request before the base pause hook runs.
     */
    override fun onPauseHook() {
        rulesDisposable?.dispose()
        super.onPauseHook()
    }

    /**
     * Each resume tracks the screen open and loads again, so the list is fetched anew every time
     * the screen comes back to the foreground.
     */
    override fun onResumeHook() {
        analyticsManager.trackOpenScreen(screenName = "Missions/Master")
        loadMission()
    }

    /**
     * Works on the cached master mission only; other statuses are ignored, and nothing happens
     * before the first load.
     */
    private fun onMissionAction(point: PointF) {
        val mission = mission ?: return
        when (mission.status) {
            OPTED_OUT -> optInMission(mission)

            READY_TO_CLAIM -> claimMission(mission, point)

            else -> Unit
        }
    }

    // Handle OptIn into mission.
    private fun optInMission(mission: Mission) {
        // Completion calls onOptInComplete.
        manager.claimMission(mission.identifier)
            .subscribe(::onOptInComplete)
            .addPauseDisposable()
    }

    /**
     * Starts the opt-in animation and hides the CTA at once; the reload that follows sets showCta
     * again from the new status.
     */
    private fun onOptInComplete() {
        updateState { it.copy(showOptinAnimation = true, showCta = false) }
        loadMission()
    }

    //  Handle claim mission.
    @Suppress("UNUSED_PARAMETER")
    private fun claimMission(
        mission: Mission,
        point: PointF,
    ) {
        // The claimed rewards are passed on, but onClaimResult picks the animation from the
        // mission's own first claimable; an error is consumed by the empty handler.
        manager.claimRewards(mission)
            .subscribe(
                { claimables ->
                    onClaimResult(mission, point, claimables)
                },
                {},
            )
            .addPauseDisposable()
    }

    /**
     * For example, a first claimable of BonusMoney with amount 10.0 emits AnimateBonusMoneyClaim
     * with 10.0 at the tap point, then tracks the claim.
     */
    private fun onClaimResult(
        mission: Mission,
        point: PointF,
        claimables: List<Claimable>,
    ) {
        val claimable = mission.claimables.firstOrNull() as? Claimable
        val amount = claimable?.amount ?: 0.0

        when (claimable) {
            is BonusMoney ->
                emitEffect(
                    MasterMissionEvent.AnimateBonusMoneyClaim(
                        amount = amount,
                        clickPosition = point,
                    ),
                )

            is Dradalor, is DradalorSport ->
                emitEffect(
                    MasterMissionEvent.AnimateDradalorClaim(
                        amount = amount,
                        clickPosition = point,
                    ),
                )

            // These types return early, so no animation is emitted and the claim is not tracked.
            // Only BonusMoney, Dradalor and DradalorSport reach the analytics call.
            null,
            is Game,
            is GamePrize,
            is Gift,
            is None,
            is Freespin,
            is RealMoney,
            is VirtualMoneyCasino,
            -> return
        }

        // The second argument is true for every claim that reaches this call.
        analyticsManager.trackMissionClaim(
            mission.concreteMissionIdentifier,
            true,
            mission.display?.type,
        )
    }

    private fun showRules(missionId: String) {
        // The master mission itself, otherwise one of its children
        val mission =
            if (mission?.identifier == missionId) mission else findMission(missionId)
        // Any earlier rules request is disposed first, so only the latest one can emit ShowRules;
        // an unknown id does nothing.
        mission?.let {
            rulesDisposable?.dispose()
            rulesDisposable =
                showNorvaLioUseCase
                    .acceptNorvaLio(it)
                    .subscribe { onRulesShown() }
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun onRulesShown() {
        // ShowRules is emitted only after the acceptor's stream emits.
        emitEffect(MasterMissionEvent.ShowRules)
    }

    /**
     * Does the same child-only search as withMissionById but returns the child, or null when there
     * is none.
     */
    private fun findMission(missionId: String) = mission?.children?.find { it.identifier == missionId }

    /**
     * Factory contract for building this view model from a SavedStateHandle.
     */
    interface Navigation {
        fun createViewModel(savedStateHandle: SavedStateHandle): MasterMissionViewModel
    }

    companion object {
        /**
         * Builds the argument map whose key the constructor reads back as missionId.
         */
        fun createArguments(missionId: String): Map<String, String> = mapOf("materMissionId" to missionId)

        /**
         * The quantity at or above which the ongoing card hides its segment indicator.
         */
        const val MAX_CONDITION_COUNT = 8
    }
}
