/*
 * Drives a webview screen for a reward game. On creation it records an open event, then either
 * uses the URL passed in the SavedStateHandle or loads one through the EmbeddedTag Rx chain,
 * turning the outcome into view state or an error modal. After that, onAction maps messages from
 * the page into effects (finish, show reward, animate) or modal state. Claims run as coroutines in
 * viewModelScope, and collectJob keeps the reference to the latest one. createArguments writes the
 * same keys that the lazy properties read back.
 */
package com.jaldavex.feature.melneto.ui

import app.missions.contract.MissionsAnalyticsContract
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sport.SubUniverse
import balance.BalanceManager
import betting2.Visibility
import com.jaldavex.architecture.ScopedViewModel
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import melsatra.ClaimMelsaTraRewardUseCase
import melsatra.EmbeddedTag
import melsatra.RewardEventParser
import melsatra.MelsaTraUrlUseCase
import rewardgamedata.MelsaTraResponse
import rewards.RewardAction
import rewards.RewardItemType

class MelneToViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: MissionsAnalyticsContract,
    private val getMelsaTraRewardUseCase: RewardEventParser,
    private val claimMelsaTraRewardUseCase: ClaimMelsaTraRewardUseCase,
    private val modalViewStateFactory: ModalStateMapper,
    userMelneToUseCase: EmbeddedTag,
    getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
    private val balanceManager: BalanceManager,
) : ScopedViewModel<MelsaTraWebviewViewState, MelsaTraWebviewEffect>(appContext, MelsaTraWebviewViewState(), savedStateHandle) {

    /**
     * Lazy, so the handle is read on first use in init; the !! throws if the key is missing, which
     * means the screen must be started with a URL entry such as the one createArguments writes.
     */
    private val url: String by lazy { readUrl(savedStateHandle) }
    private val trackingIdentifier: String? by lazy { readTrackingIdentifier(savedStateHandle) }
    private val gameOrigin: SubUniverse by lazy { parseGameOrigin(savedStateHandle) }
    /**
     * Holds the most recent claim coroutine, so a later Collect can cancel it before starting
     * another.
     */
    private var collectJob: Job? = null
    init {
        analyticsManager.openSpinWheel()
        // An empty URL means none was passed in, so one is loaded; onErrorReturn turns errors
        // raised in the chain into MelsaTraResult.Error, and handleLoadError catches any failure
        // that still reaches the subscriber.
        if (url.isEmpty()) {
            userMelneToUseCase()
                .flatMap { checkRewardEligibility(getMelsaTraUrlUseCase, it) }
                .onErrorReturn(::toErrorResult)
                .subscribe(::handleLoadResult, ::handleLoadError)
                .addDisposable()
        } else {
            // When a URL was given, it is used directly and the JavaScript interface type comes
            // from the game origin.
            updateState { buildUrlState(it) }
        }
    }

    private fun readUrl(savedStateHandle: SavedStateHandle): String =
        savedStateHandle.get<String>(KEY_URL)!!

    private fun readTrackingIdentifier(savedStateHandle: SavedStateHandle): String? =
        savedStateHandle.get(KEY_TRACKING_IDENTIFIER)

    /**
     * For example, a stored "SPORT" that matches an enum name yields SubUniverse.SPORT. A missing
     * key or a name with no exact, case-sensitive match, such as "sport", falls back to CASINO.
     */
    private fun parseGameOrigin(savedStateHandle: SavedStateHandle): SubUniverse =
        savedStateHandle
            .get<String>(KEY_GAME_ORIGIN)
            ?.let { originName -> SubUniverse.values().firstOrNull { it.name == originName } }
            ?: SubUniverse.CASINO

    fun onAction(action: MelsaTraWebviewAction) {
        when (action) {
            is MelsaTraWebviewAction.HandleMessage -> {
                // The parser turns the raw event type and payload into an action and an optional
                // reward item.
                val rewardResult = getMelsaTraRewardUseCase.parseEvent(action.eventType, action.reward)

                when (rewardResult.action) {
                    RewardAction.Close -> emitEffect(MelsaTraWebviewEffect.Finish)
                    RewardAction.Collect -> {
                        val reward = rewardResult.reward
                        // A Collect with no reward item is treated as the mission being done:
                        // analytics is told with the tracking identifier (possibly null), a
                        // balance refresh is requested, and the screen finishes.
                        if (reward != null) {
                            when (reward.type) {
                                RewardItemType.PHYSICAL -> {
                                    // A physical prize is not claimed here; the user only sees the
                                    // modal mapped for that case.
                                    showModal(modalViewStateFactory.toModalState(GameWheelError.PHYSICAL_GIFT_WON))
                                }
                                RewardItemType.COLLECTIBLE, RewardItemType.FREESPIN -> {
                                    // The previous job is cancelled before a new one is launched,
                                    // so collectJob never points at more than one claim coroutine.
                                    collectJob?.cancel()
                                    collectJob = viewModelScope.launch {
                                        // The claim returns a Result and does not throw: success
                                        // emits the reward effect, and failure shows the
                                        // collectible error modal.
                                        claimMelsaTraRewardUseCase(reward)
                                            .onSuccess {
                                                emitEffect(MelsaTraWebviewEffect.ShowReward(reward))
                                            }
                                            .onFailure {
                                                showModal(
                                                    modalViewStateFactory.toModalState(GameWheelError.COLLECTIBLE_ERROR),
                                                )
                                            }
                                    }
                                }
                                RewardItemType.DRADALOR_SPORT -> {
                                    // A sport reward is not claimed here; only its amount is
                                    // passed on for the animation.
                                    emitEffect(MelsaTraWebviewEffect.AnimateReward(reward.amount))
                                }
                                else -> {
                                    // Any other reward type falls back to the generic error modal.
                                    showModal(modalViewStateFactory.toModalState(GameWheelError.UNKNOWN_ERROR))
                                }
                            }
                        } else {
                            analyticsManager.claimMission(trackingIdentifier)
                            balanceManager.subscribeRefresh(true)
                            emitEffect(MelsaTraWebviewEffect.Finish)
                        }
                    }
                    RewardAction.Error -> showModal(
                        modalViewStateFactory.toModalState(GameWheelError.UNKNOWN_ERROR),
                    )
                }
            }
            MelsaTraWebviewAction.AcknowledgeError -> {
                // Sets the modal state from the NO_ERROR mapping before the finish effect is
                // emitted.
                showModal(modalViewStateFactory.toModalState(GameWheelError.NO_ERROR))
                emitEffect(MelsaTraWebviewEffect.Finish)
            }
            MelsaTraWebviewAction.AcknowledgeModalContent -> {
                emitEffect(MelsaTraWebviewEffect.Finish)
            }
        }
    }

    /**
     * Only SPORT maps to SPORTS; every other origin, including the CASINO fallback, maps to
     * CASINO.
     */
    private fun toSportType(gameOrigin: SubUniverse): GameWheelCategory {
        return when (gameOrigin) {
            SubUniverse.SPORT -> GameWheelCategory.SPORTS
            else -> GameWheelCategory.CASINO
        }
    }

    /**
     * Reads the lazy url and gameOrigin, which both come from the saved-state arguments.
     */
    private fun buildUrlState(state: MelsaTraWebviewViewState): MelsaTraWebviewViewState {
        return state.copy(url = url, javascriptInterfaceType = toSportType(gameOrigin))
    }

    private fun withModal(visibility: Visibility, state: MelsaTraWebviewViewState): MelsaTraWebviewViewState {
        return state.copy(modal = visibility)
    }

    private fun reduce(result: MelsaTraResult.Success, state: MelsaTraWebviewViewState): MelsaTraWebviewViewState {
        return state.copy(url = result.url, javascriptInterfaceType = result.javascriptInterfaceType)
    }

    private fun showModal(visibility: Visibility) {
        updateState { withModal(visibility, it) }
    }

    /**
     * The throwable is dropped, so every failure in the load chain ends as the same Error and the
     * UNKNOWN_ERROR modal.
     */
    private fun toErrorResult(throwable: Throwable): MelsaTraResult {
        return MelsaTraResult.Error
    }

    /**
     * The None response becomes Error straight away, and getMelsaTraUrlUseCase is not called for
     * it.
     */
    private fun checkRewardEligibility(
        getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
        response: MelsaTraResponse,
    ): SingleSource<MelsaTraResult> = when (response) {
        MelsaTraResponse.None -> Single.just(MelsaTraResult.Error)
    }

    /**
     * Success copies the loaded URL and interface type into state; Error shows the generic error
     * modal.
     */
    private fun handleLoadResult(result: MelsaTraResult) {
        when (result) {
            MelsaTraResult.Error -> showModal(modalViewStateFactory.toModalState(GameWheelError.UNKNOWN_ERROR))
            is MelsaTraResult.Success -> updateState { reduce(result, it) }
        }
    }

    private fun handleLoadError(error: Throwable) {
        showModal(modalViewStateFactory.toModalState(GameWheelError.UNKNOWN_ERROR))
    }

    /**
     * Takes only the per-screen arguments; MelneToAssistedFactoryImpl implements it by delegating
     * to MelneToViewModelFactory.
     */
    interface ViewModelAssistedFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            analyticsManager: MissionsAnalyticsContract,
        ): MelneToViewModel
    }

    /**
     * Outcome of the initial URL load. Success is abstract, so any concrete result must subclass
     * it.
     */
    private sealed interface MelsaTraResult {
        sealed class Success : MelsaTraResult {
            abstract val url: String
            abstract val javascriptInterfaceType: GameWheelCategory
        }

        data object Error : MelsaTraResult
    }

    companion object {
        private const val KEY_URL = "URL"
        private const val KEY_TRACKING_IDENTIFIER = "TRACKING_IDENTIFIER"
        private const val KEY_GAME_ORIGIN = "GAME_ORIGIN"

        /**
         * Builds the arguments read at startup. An empty url makes init load one instead, and a
         * null or unmatched gameOrigin makes the screen treat the origin as CASINO.
         */
        fun createArguments(
            url: String,
            trackingIdentifier: String?,
            gameOrigin: String?,
        ): Bundle {
            return bundleOf(
                KEY_URL to url,
                KEY_TRACKING_IDENTIFIER to trackingIdentifier,
                KEY_GAME_ORIGIN to gameOrigin,
            )
        }
    }
}
