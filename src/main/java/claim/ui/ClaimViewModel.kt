/*
 * Drives the mission-claim dialog. Its state starts with the money type read from saved state and
 * a call-to-action text totalled from the mission's claimables. A ClaimTap disables the button,
 * vibrates, and races the claim request against an 800 ms timer so a loading flag can appear.
 * Success emits a coin animation effect. A later playClaimAnimation call closes the tooltip and,
 * 400 ms on, refreshes balance and missions and dismisses.
 */
package claim.ui

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import app.bet.moneytype.BetMoneyType
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.mission.ClaimLabel
import app.navigation.ChallengeTabAnalytics
import resources.ClaimStringRes
import balance.BalanceManager
import betting2.NO_CTA
import betting2.TextResource
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import error.logging.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import viewmodel.AssistedViewModelFactory
import timber.log.Timber

class ClaimViewModel(
  appContext: Context,
  private val missionManager: MissionCoreManager,
  private val analyticsManager: ChallengeTabAnalytics,
  private val balanceManager: BalanceManager,
  savedStateHandle: SavedStateHandle,
  private val exceptionLogger: ErrorReporter,
  private val currencyFormatter: CurrencyFormatter,
  private val vibratorHelperInjected: VibratorController,
) : LifecycleHookViewModel<MissionClaimViewState, TooltipAction>(
  appContext = appContext,
  initialState = MissionClaimViewState()
) {

  /**
   * Both keys must be present in the saved state, or `!!` throws while the view model is being
   * constructed.
   */
  private val mission: Mission = savedStateHandle["MISSION"]!!
  private val claimableType: BetMoneyType = savedStateHandle["CLAIMABLE_TYPE"]!!

  init {
    updateState {
      it.copy(
        claimableType = claimableType,
        ctaText = buildCtaText(claimableType)
      )
    }
  }

  /**
   * Shared final step, reached after playClaimAnimation and after any error other than
   * ClaimException. It forces a balance refresh, reloads missions, then emits Dismiss.
   */
  private fun claim() {
    balanceManager.subscribeRefresh(refresh = true)
    missionManager.loadMissions()
    emitEffect(TooltipAction.Dismiss)
  }

  /**
   * The flag goes straight into isClaimButtonEnabled, so setLoading(false) disables the button
   * while a claim runs.
   */
  private fun setLoading(isEnabled: Boolean) {
    updateState { it.copy(isClaimButtonEnabled = isEnabled) }
  }

  /**
   * Any type other than dradalor or bonus money yields -1, not a string resource.
   */
  private fun rewardLabelRes(type: BetMoneyType): Int = when (type) {
    BetMoneyType.DRADALOR, BetMoneyType.DRADALOR_SPORT -> ClaimStringRes.DRADALOR
    BetMoneyType.BONUS_MONEY -> ClaimStringRes.MONEY
    else -> -1
  }

  /**
   * Example: with DRADALOR, Dradalor claimables of 5.0 and 2.5 sum to 7.5. BonusMoney entries are
   * ignored, and other types give 0.0.
   */
  private fun sumClaimedAmount(type: BetMoneyType, list: List<Claimable>): Double =
    when (type) {
      BetMoneyType.DRADALOR, BetMoneyType.DRADALOR_SPORT ->
        list.filterIsInstance<Claimable.Dradalor>().sumOf { it.amount }
      BetMoneyType.BONUS_MONEY -> list.filterIsInstance<Claimable.BonusMoney>().sumOf { it.amount }
      else -> 0.0
    }

  private fun buildCtaText(type: BetMoneyType): TextResource {
    // The rounded total is both the plural quantity and the first format argument, while the
    // formatter gets the unrounded value. For example, 7.5 gives quantity 8, since roundToInt
    // rounds halves up, and the formatter receives 7.5.
    val totalAmount = sumClaimedAmount(type, mission.claimables.filterIsInstance<Claimable>())
    return when (type) {
      BetMoneyType.DRADALOR, BetMoneyType.DRADALOR_SPORT -> TextResource.PluralText(
        ClaimLabel.dradalorCta,
        totalAmount.roundToInt(),
        listOf(totalAmount.roundToInt(), currencyFormatter.format(CurrencyFormatStyle.AUTO, totalAmount))
      )
      BetMoneyType.BONUS_MONEY ->  TextResource.PluralText(
        ClaimLabel.bonusMoneyCta,
        totalAmount.roundToInt(),
        listOf(totalAmount.roundToInt(), currencyFormatter.format(CurrencyFormatStyle.AUTO, totalAmount))
      )
      else -> NO_CTA
    }
  }

  private fun createClaimSource(): Single<List<Claimable>> {
    // Emits an empty list after 800 ms so that a slow claim shows the loading state
    val loadingTimeout = Single.timer(800, TimeUnit.MILLISECONDS).map { emptyList<Claimable>() }
    // Captured by the doOnNext lambda. It stays true until a non-empty list arrives, so the
    // timer's empty list turns loading on only if no claim result has come yet.
    var loadingStart = true
    // The merged stream carries both results in arrival order. The later filter and firstOrError
    // keep the first non-empty list as the result. If the claim itself returns an empty list,
    // nothing passes and firstOrError fails, which goes to handleClaimError's general branch.
    return Single.merge(missionManager.claimRewards(mission), loadingTimeout)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { list ->
        when {
          loadingStart && list.isEmpty() -> updateState { it.copy(isLoading = true) }
          list.isNotEmpty() -> loadingStart = false
        }
      }
      .filter { it.isNotEmpty() }
      .firstOrError()
      .doOnEvent { _, e -> updateState { it.copy(isLoading = false) } }
      .doOnSuccess { trackClaimed(it) }
  }

  /**
   * Reports this mission's identifier with isCard = false; the claimed list does not affect what
   * is sent.
   */
  private fun trackClaimed(list: List<Claimable>) {
    analyticsManager.trackMissionClaim(mission.concreteMissionIdentifier, isCard = false)
  }

  private fun onClaimClick(position: PointF) {
    setLoading(isEnabled = false)
    vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.MEDIUM)
    // The subscription is registered with addDestroyDisposable, while the delayed claim in
    // playClaimAnimation uses addPauseDisposable.
    createClaimSource().subscribe(
      { emitClaimSuccess(position, it) },
      { handleClaimError(it) }
    ).addDestroyDisposable()
  }

  /**
   * The amount is summed from the claim response, filtered to the dialog's money type. The label
   * is -1 for any type other than dradalor or bonus money.
   */
  private fun emitClaimSuccess(position: PointF, list: List<Claimable>) {
    val amount = sumClaimedAmount(claimableType, list)
    val claimableTypeRes = rewardLabelRes(claimableType)
    emitEffect(TooltipAction.StartCoinAnimation(position, amount, claimableTypeRes))
  }

  /**
   * The button is re-enabled first. A ClaimException is only logged, leaving the dialog open for
   * another tap. A max-attempts error reports its cause, which must be non-null or `!!` throws.
   * Any other error is reported as is. In both of these cases claim() then refreshes and
   * dismisses.
   */
  private fun handleClaimError(e: Throwable) {
    setLoading(isEnabled = true)
    when (e) {
      is MissionCoreManager.ClaimException -> Timber.i(e)
      is MissionCoreManager.ClaimMaxAttemptsReachException -> {
        exceptionLogger.report(e.cause!!)
        claim()
      }
      else -> {
        exceptionLogger.report(e)
        claim()
      }
    }
  }

  /**
   * Not called within this class. It emits CloseTooltip at once and runs claim() 400 ms later on
   * the main thread.
   */
  fun playClaimAnimation() {
    emitEffect(TooltipAction.CloseTooltip)
    Completable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .subscribe { claim() }
      .addPauseDisposable()
  }

  /**
   * ClaimTap is the only action handled, and its position is carried through to the
   * StartCoinAnimation effect.
   */
  fun dispatch(action: ClaimAction) {
    when (action) {
      is ClaimAction.ClaimTap -> onClaimClick(action.position)
    }
  }

  interface ClaimViewModelFactory : AssistedViewModelFactory<ClaimViewModel>
}
