/*
 * Drives a recap screen that shows the formatted total as winnings, claims the challenge through
 * CancelChallengeUseCase and runs a screenshot-and-share flow. State changes go through
 * updateState lambdas that copy BingoState, while one-off actions such as navigation, closing and
 * the screenshot request go out through emitEffect. The share flow runs in order: ShowRecap hides
 * the toolbar button and CTA, a Screenshot effect follows after a delay, and onBitmapCaptured then
 * builds a ShareImageHelper, shares the bitmap and emits Navigate with the share Intent. A claim
 * failure swaps the CTA for an error dialog whose buttons retry the claim or reset the parent
 * ZenvazaViewModel.
 */
package app.bingo.state

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.betting.match.MatchState
import app.betting.match.RewardType
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.resources4.StringResIds
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceManager
import betting2.TextResource
import build.constants.AppBuildConstants
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.CancelChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import icons.IconResources
import dralavel.DralaVelViewState
import io.reactivex.Single
import screenshot.ShareImageHelper
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import timber.log.Timber

/**
 * The initial state hides the left toolbar button and shows a right button with the cross icon.
 * setLoadErrorState and setSharingState bring back that same right button.
 */
public class BingoRecapViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val sharingScreenHelperProvider: ShareImageHelper.Builder,
    private val appBuildConstants: AppBuildConstants,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val claimChallengeUseCase: CancelChallengeUseCase,
    private val analyticsManager: ZenvazaAnalytics,
) : ScopedViewModel<BingoState, ActivityDashboardViewEffect>(
    appContext,
    BingoState(
        toolbarViewState = DralaVelViewState(
            isLeftButtonVisible = false,
            rightButtonIcon = IconResources.CrossIcon,
            isRightButtonVisible = true,
        ),
    ),
    savedStateHandle,
) {

    /**
     * getZenvazaInputs must return null or a BingoInputs, because any other subtype makes this
     * cast throw while the view model is built. A null value leaves the winnings unset and turns
     * claimChallenge into a no-op.
     */
    private val bingoInfo = zenvazaViewModel.getZenvazaInputs() as ZenvazaInputs.BingoInputs?

    private val screenshotSingle by lazy {
        // Built on the first onBitmapCaptured call and reused after that, so buildAsync is called
        // once and the random file name is drawn once per view model instance.
        createScreenshotSingle()
    }

    init {
        bingoInfo?.let { inputs ->
            updateState {
                applyAmountState(inputs, it)
            }
        }

        // Only ReadyToClaim events pass the filter. Each one refreshes the toolbar logo, the box
        // state and the DRADALOR flag through buildStateFromEvent.
        addDisposable(zenvazaViewModel.inputsStream.filter {
            isSharingEvent(it)
        }.subscribe {
            handleEvent(it)
        })
    }

    fun onBitmapCaptured(bitmap: Bitmap) {
        // A failure to build the share helper is logged and the toolbar and CTA are restored.
        screenshotSingle.subscribe(
            { shareImageHelper ->
                shareBitmap(bitmap, shareImageHelper)
            }, {
                ignoreShareError(it)
            }).addStopDisposable()
    }

    private fun ignoreShareError(error: Throwable) {
        Timber.e(error)
        updateState { setLoadErrorState(it) }
    }

    /**
     * share takes a lambda that supplies the image as a Single. The resulting Intent goes to
     * handleShareIntent. An error logs, restores the toolbar and CTA, and emits Close.
     */
    private fun shareBitmap(bitmap: Bitmap, shareImageHelper: ShareImageHelper) {
        val disposable =
            shareImageHelper.share {
                justBitmap(bitmap)
            }.subscribe({
                handleShareIntent(it)
            }, {
                handleLoadError(it)
            })
        addDisposable(disposable)
    }

    private fun justBitmap(bitmap: Bitmap) = Single.just(bitmap)

    private fun createScreenshotSingle() =
        sharingScreenHelperProvider.buildAsync(
            createScreenshotFileName(),
            "screenshots",
            appBuildConstants.packageName,
        )

    /**
     * Random.nextInt spans the whole Int range, so the name can carry a minus sign, e.g.
     * "shareMyZenvazaWin-42.png".
     */
    private fun createScreenshotFileName() =
        "shareMyZenvazaWin${Random.nextInt()}.png"

    /**
     * Sets the winnings text from totalAmount without decimals and labels the bottom CTA with the
     * claim string. All other CTA fields keep their current values.
     */
    private fun applyAmountState(
        bingoInfo: ZenvazaInputs.BingoInputs,
        state: BingoState,
    ): BingoState {
        return state.copy(
            winnings = currencyFormatter.format(
                format = CurrencyFormatStyle.NO_DECIMAL,
                amount = bingoInfo.totalAmount,
            ),
            bottomCtaViewState = state.bottomCtaViewState.copy(
                text = TextResource.SingularText(StringResIds.recapClaimButton),
            ),
        )
    }

    private fun isSharingEvent(it: MatchState): Boolean {
        return it is MatchState.ReadyToClaim
    }

    private fun handleEvent(matchState: MatchState) {
        updateState {
            buildStateFromEvent(matchState, it)
        }
    }

    private fun buildStateFromEvent(
        matchState: MatchState,
        state: BingoState,
    ): BingoState {
        // Any reward type other than DRADALOR sets the flag to false.
        val isDradalor = matchState.guessReward.type == RewardType.DRADALOR
        return state.copy(
            toolbarViewState = state.toolbarViewState.copy(
                logoUrl = matchState.logoUrl,
            ),
            boxViewState = zenvazaViewModel.getWelritroBoxState(),
            isWinningsDradalor = isDradalor,
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs on every onResumeHook call, not just the first, so a single stay on the screen can
        // log several opens.
        analyticsManager.trackOpenScreen("RecapWinnings")
    }

    fun onAction(action: BingoAction) {
        // Claim, ButtonClick and Retry all start the same claim. BackPressed and ToolbarClick both
        // reset the parent through emitDefaultState.
        when (action) {
            BingoAction.Claim, BingoAction.ButtonClick -> claimChallenge()
            BingoAction.Retry -> claimChallenge()
            BingoAction.ShowRecap -> scheduleRecapResult()
            BingoAction.BackPressed, BingoAction.ToolbarClick -> dismissZenvazaViewModel()
        }
    }

    /**
     * Does nothing when bingoInfo or its identifier is null. Otherwise the CTA stays shown but
     * disabled while cancelChallenge runs. Success refreshes the balance and closes the parent,
     * and failure shows the error dialog.
     */
    private fun claimChallenge() {
        this.bingoInfo?.identifier?.let { matchID ->
            updateState { setClaimLoadingState(it) }
            addDisposable(
                claimChallengeUseCase.cancelChallenge(matchID).subscribe({
                    closeAfterClaim()
                }) {
                    handleClaimError(it)
                },
            )
        }
    }

    private fun setClaimLoadingState(
        state: BingoState,
    ): BingoState {
        return state.copy(
            bottomCtaViewState = state.bottomCtaViewState.copy(
                isEnabled = false,
                isVisible = true,
            ),
        )
    }

    /**
     * The error is neither logged nor inspected, so every failure leads to the same dialog.
     */
    private fun handleClaimError(error: Throwable) {
        showShareError()
    }

    private fun closeAfterClaim() {
        balanceManager.subscribeRefresh(true)
        zenvazaViewModel.close()
    }

    private fun showShareError() {
        updateState {
            setPromptState(it)
        }
    }

    /**
     * Trace: after a failed claim the CTA is hidden and disabled. The positive button clears
     * errorViewState and calls claimChallenge, whose loading state sets isVisible back to true,
     * with isEnabled still false, until the new request ends.
     */
    private fun setPromptState(
        state: BingoState,
    ): BingoState {
        return state.copy(
            bottomCtaViewState = state.bottomCtaViewState.copy(
                isEnabled = false,
                isVisible = false,
            ),
            errorViewState = ErrorViewState(
                title = StringResIds.claimErrorTitle,
                content = StringResIds.claimErrorMessage,
                positiveButtonText = StringResIds.claimErrorRetry,
                positiveCallback = {
                    showRecapAfterClaim()
                },
                negativeButtonText = StringResIds.claimErrorClose,
                negativeCallback = {
                    dismissZenvazaViewModel()
                },
            ),
        )
    }

    private fun showRecapAfterClaim() {
        updateState { clearClaimLoadingState(it) }
        claimChallenge()
    }

    private fun clearClaimLoadingState(
        state: BingoState,
    ): BingoState {
        return state.copy(errorViewState = null)
    }

    private fun dismissZenvazaViewModel() {
        zenvazaViewModel.emitDefaultState()
    }

    /**
     * Unlike ignoreShareError, this path also emits Close after restoring the toolbar and CTA.
     */
    private fun handleLoadError(error: Throwable) {
        Timber.e(error)
        updateState { setLoadErrorState(it) }
        emitEffect(ActivityDashboardViewEffect.Close)
    }

    /**
     * Undoes setResultLoadingState by restoring the cross button, showing the CTA and setting
     * isAnimationStatic back to false. setSharingState makes exactly the same changes.
     */
    private fun setLoadErrorState(state: BingoState): BingoState {
        return state.copy(
            toolbarViewState = state.toolbarViewState.copy(
                rightButtonIcon = IconResources.CrossIcon,
                isRightButtonVisible = true,
            ),
            isBottomCtaVisible = true,
            isAnimationStatic = false,
        )
    }

    private fun handleShareIntent(intent: Intent) {
        updateState {
            setSharingState(it)
        }
        emitEffect(ActivityDashboardViewEffect.Navigate(intent))
    }

    private fun setSharingState(state: BingoState): BingoState {
        return state.copy(
            toolbarViewState = state.toolbarViewState.copy(
                rightButtonIcon = IconResources.CrossIcon,
                isRightButtonVisible = true,
            ),
            isBottomCtaVisible = true,
            isAnimationStatic = false,
        )
    }

    /**
     * The hidden toolbar button and CTA and the static animation apply at once. The Screenshot
     * effect follows 200 ms later on RxJava's default delay scheduler. Only a share result or a
     * share error resets this state afterwards.
     */
    private fun scheduleRecapResult() {
        updateState { setResultLoadingState(it) }
        // the recap effect is emitted after a short delay
        (
            Single.just(ActivityDashboardViewEffect.Screenshot).delay(200, TimeUnit.MILLISECONDS)
                .subscribe({
                    acceptResult(it)
                }, {
                    ignoreResultError(it)
                })
        ).addStopDisposable()
    }

    /**
     * Errors from the delayed Single are dropped with no logging and no state change.
     */
    private fun ignoreResultError(error: Throwable) {
    }

    private fun setResultLoadingState(state: BingoState): BingoState {
        return state.copy(
            toolbarViewState = state.toolbarViewState.copy(
                isRightButtonVisible = false,
            ),
            isBottomCtaVisible = false,
            isAnimationStatic = true,
        )
    }

    private fun acceptResult(it: ActivityDashboardViewEffect.Screenshot) {
        emitEffect(it)
    }

    /**
     * Implemented by BingoRecapFactoryImpl, which forwards to BingoRecapViewModelCreator. Callers
     * supply only the SavedStateHandle and the parent view model.
     */
    public interface Factory {
        public fun createViewModel(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): BingoRecapViewModel
    }
}
