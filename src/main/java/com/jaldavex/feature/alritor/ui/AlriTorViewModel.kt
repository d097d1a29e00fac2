/*
 * Drives the bet banner's view state and its one-time animation effects from the current bet
 * model, the slip's insured and isDradalor flags and the session. In onStartHook a first stream
 * merges the bet, a hide flag and an internal insured trigger into an AlriTorViewState, holds some
 * variants back by a timed debounce, and carries the odds trend and launch-animation fields over
 * from the previous state. A second stream reacts only to meaningful bet changes and, in priority
 * order, fires a NoTax, SuperSub or MultiPlus effect or raises a banner type, recording shown
 * flags in the dismissal and settings stores. Toggle-selection events become dialog effects. Pause
 * and resume switch the wheel animation flag, and a session change resets the shown flags.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import basicdialog.PopupStyle
import basicdialog.TransientBasicMessage
import alritor.AlriTorRepository
import welrodex.WelroDexObserver
import bet.model.BetModel
import betting.slip.GalsaVexObservable
import betting.slip.GalsaVexStream
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import pelmevo.PelmeVoRepository
import betmode.BetMode
import editbetresources.PelmeVoStrings
import extensions.noOp
import app.extensions.zeroAmount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import alritor.AlriTorSettings
import alritor.AlriTorVisibility
import galsavex.multiplus.AlriTorChecker
import app.alritor.display.AlriTorDismissalStore
import app.alritor.display.AlriTorDisplayPolicy
import galsavex.banner.AlriTorDismissal
import galsavex.banner.WelroDexChecker
import galsavex.banner.AlriTorVisibility as SuperSubLottieVisibility
import toggleselection.BetBannerUiEvent
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Starts Hidden, and every later state is written through updateState, so all changes go through
 * the base class.
 */
class AlriTorViewModel(
    appContext: Context,
    private val getAlriTorUseCase: WelroDexObserver,
    private val alriTorConverter: AlriTorMapper,
    private val getToggleSelectionEventUseCase: GalsaVexObservable,
    private val alriTorStateUpdater: AlriTorProcessor,
    private val pelmeVoRepository: PelmeVoRepository,
    private val leavePelmeVoUseCase: ClearPelmeVoUseCase,
    private val displayNoTaxAnimationUseCase: AlriTorDisplayPolicy,
    private val setNoTaxAnimationShowedUseCase: AlriTorDismissalStore,
    private val displayMultiPlusAnimationUseCase: AlriTorVisibility,
    private val setMultiPlusAnimationShowedUseCase: AlriTorSettings,
    private val userManager: SessionManager,
    private val displaySuperSubLottieAnimationUseCase: SuperSubLottieVisibility,
    private val setSuperSubLottieAnimationShownUseCase: AlriTorDismissal,
    private val displaySuperSubBannerAnimationUseCase: WelroDexChecker,
    private val displayMultiPlusBannerAnimationUseCase: AlriTorChecker,
    private val alriTorRepository: AlriTorRepository,
    private val getGalsaVexUseCase: GalsaVexStream
) :
    LifecycleBoundViewModel<AlriTorViewState, AlriTorEffect>(
        appContext,
        initialState = AlriTorViewState.Hidden
    ) {
    /**
     * Pending timer that sets insuredRelay after a first-bet state. It is replaced on each such
     * state and is disposed only in onCleared, not with the stop disposables.
     */
    private var disposable: Disposable? = null

    /**
     * Holds true while the last state delivered by the banner stream is not Hidden.
     */
    private val mutableState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val uiState: StateFlow<Boolean> = mutableState.asStateFlow()

    /**
     * Starts at false so the five-way combineLatest in onStartHook can emit before anyone calls
     * setBannerHidden.
     */
    private val hideBannerRelay = BehaviorRelay.createDefault(false)

    /**
     * Its value is ignored by the combiner; each accept only forces the banner state to be rebuilt
     * from the latest inputs. The default of false lets combineLatest start.
     */
    private val insuredRelay = BehaviorRelay.createDefault(false)
    /**
     * Has no replay, so a trend pushed when nothing is subscribed is lost.
     */
    private val trendRelay = PublishRelay.create<OddsTrend>()

    init {
        // Applies each pushed trend 3000 ms late. For example, a trend captured at t=0 is written
        // into the state at t=3000, through updateTrend.
        trendRelay
            .delay(WHEEL_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
            .subscribe { updateTrend(it) }
            .addDisposable()
    }

    override fun onCreateHook() {
        // skip(1) drops the first value the session stream emits, so only later changes reset the
        // NoTax and SuperSub dismissed flags and the MultiPlus flag to false.
        userManager.observeSessionChanges().skip(1).subscribe {
            setNoTaxAnimationShowedUseCase.setDismissed(false)
            setSuperSubLottieAnimationShownUseCase.setDismissed(false)
            setMultiPlusAnimationShowedUseCase.setEnabled(false)
        }.addDisposable()
    }

    override fun onPauseHook() {
        // Stops the wheel animation, but only while the state is JalveDor.
        setFlashing(false)
    }

    override fun onResumeHook() {
        // Allows the wheel animation again on resume.
        setFlashing(true)
    }

    override fun onStartHook() {
        // No state is produced until all five sources have emitted once. The two slip mappings use
        // distinctUntilChanged, so slips whose flag is unchanged do not rebuild the state.
        Observable.combineLatest(
            getAlriTorUseCase.observe(),
            hideBannerRelay,
            getGalsaVexUseCase.observe().map { it.isInsured }.distinctUntilChanged(),
            getGalsaVexUseCase.observe().map { it.isDradalor }.distinctUntilChanged(),
            insuredRelay
        ) { alriTor, hideBanner, isInsured, isDradaLor, _ ->
            when {
                // A hide request wins over every bet type.
                hideBanner -> AlriTorViewState.Hidden
                else -> {
                    // The converted state is refined by the processor. The count and odds passed
                    // depend on the subtype: Empty gets 0 and BigDecimal.ZERO, Single gets a count
                    // of 1, and Singles gets zeroAmount as its odds.
                    val alriTorState = alriTorConverter.toViewState(alriTor)
                    when (alriTor) {
                        is BetModel.PelmeVo ->
                            alriTorStateUpdater.process(alriTor, alriTor.getNumberOfSelection(), alriTor.odds, isInsured, isDradaLor, alriTorState)
                        is BetModel.Empty ->
                            alriTorStateUpdater.process(alriTor, 0, BigDecimal.ZERO, isInsured, isDradaLor, alriTorState)
                        is BetModel.Multiple ->
                            alriTorStateUpdater.process(alriTor, alriTor.getNumberOfSelection(), alriTor.odds, isInsured, isDradaLor, alriTorState)
                        is BetModel.MyCombi ->
                            alriTorStateUpdater.process(alriTor, alriTor.getNumberOfSelection(), alriTor.odds, isInsured, isDradaLor, alriTorState)
                        is BetModel.Single ->
                            alriTorStateUpdater.process(alriTor, 1, alriTor.odds, isInsured, isDradaLor, alriTorState)
                        is BetModel.Singles ->
                            alriTorStateUpdater.process(alriTor, alriTor.getNumberOfSelection(), zeroAmount, isInsured, isDradaLor, alriTorState)
                    }
                }
            }
        }.debounce { item ->
            // Holds each state back for the animation delay of its variant
            when (item) {
                is AlriTorViewState.JalveDor -> {
                    // Variants whose selector is empty complete at once and go through without
                    // delay. A newer state arriving while a timer runs replaces the pending one.
                    when (item.processState) {
                        AlriTorVariant.FIRST_BET,
                        AlriTorVariant.FIRST_BET_MYCOMBI,
                        AlriTorVariant.BET_DOWN,
                        AlriTorVariant.INSURED,
                        AlriTorVariant.DRADALOR -> Observable.empty()
                        // DEFAULT waits for the timer's remainingMillis before the state is
                        // delivered.
                        AlriTorVariant.DEFAULT ->
                            Observable.timer(BannerDelayTimer.INSTANCE.remainingMillis, TimeUnit.MILLISECONDS)
                        // BET_UP waits for the value returned by start() on the same shared timer.
                        AlriTorVariant.BET_UP ->
                            Observable.timer(BannerDelayTimer.INSTANCE.start(), TimeUnit.MILLISECONDS)
                    }
                }
                is AlriTorViewState.Hidden ->
                    Observable.empty()
            }
        }.also { observable ->
            observable.subscribe { item ->
                updateState {

                    // When the new odds type is TREND_DOWN or TREND_UP, the trend of the state
                    // being replaced is pushed. Three seconds later updateTrend writes that
                    // earlier trend back, if the state is still JalveDor.
                    if (item is AlriTorViewState.JalveDor &&
                        setOf(OddsTrend.TREND_DOWN, OddsTrend.TREND_UP).contains(item.oddsViewState.specs.type)
                    ) {
                        trendRelay.accept(it.getCurrentTrend())
                    }

                    // Keeps launchAnimationState across rebuilds, so a banner type raised by
                    // showBannerType is not lost when the processor outputs a fresh state.
                    if (item is AlriTorViewState.JalveDor && it is AlriTorViewState.JalveDor) {
                        item.copy(
                            launchAnimationState = it.launchAnimationState
                        )
                    } else {
                        item
                    }
                }

                // Only the two first-bet variants start the insured timer.
                if (item is AlriTorViewState.JalveDor &&
                    setOf(AlriTorVariant.FIRST_BET, AlriTorVariant.FIRST_BET_MYCOMBI).contains(item.processState)
                ) {
                    // Disposes any earlier timer first, so rapid first-bet states leave only one
                    // pending trigger.
                    disposable?.dispose()
                    // After 500 ms insuredRelay emits, and combineLatest rebuilds the state. A
                    // relay does not drop repeated values, so this happens even though the value
                    // is already true.
                    disposable = Completable.timer(
                        INSURED_BANNER_DELAY,
                        TimeUnit.MILLISECONDS
                    )
                        .subscribe {
                            insuredRelay.accept(true)
                        }
                }
                // The StateFlow drops equal values, so collectors see only changes in visibility.
                viewModelScope.launch {
                    mutableState.emit(item !is AlriTorViewState.Hidden)
                }

            }.addStopDisposable()
        }

        // Unlike the bet stream, this one is not skipped, so its current value takes part from the
        // start.
        val isLoggedObservable = userManager.observeSessionChanges()
        // Counts as a change only when the selection count or one of the three offer flags
        // differs. skip(1) drops the bet present at subscription time. The 500 ms debounce lets a
        // burst of edits settle into one decision.
        val alriTorObservable = getAlriTorUseCase.observe()
            .distinctUntilChanged { p1, p2 ->
                p1.getNumberOfSelection() == p2.getNumberOfSelection() &&
                    p1.isSuperSubAvailable() == p2.isSuperSubAvailable() &&
                    p1.isNoTaxOnStakeBonusAvailable() == p2.isNoTaxOnStakeBonusAvailable() &&
                    p1.isAvailableForMultiPlus() == p2.isAvailableForMultiPlus()
            }
            .skip(1)
            .debounce(500L, TimeUnit.MILLISECONDS)
        val insuredObservable = getGalsaVexUseCase.observe().map { slip ->  slip.isInsured }.distinctUntilChanged()
        Observable.combineLatest(
                alriTorObservable,
                isLoggedObservable,
                insuredObservable
            ) { alriTor, isLogged, isInsured ->
                val lastNumberOfSelection = alriTorRepository.getLastNumberOfSelection()
                // True when the selection count went down. For example, a stored 3 and a current 2
                // give true. The new count is stored at once, so the next emission compares
                // against it.
                val newBetPushed = lastNumberOfSelection > alriTor.getNumberOfSelection()
                alriTorRepository.setLastNumberOfSelection(alriTor.getNumberOfSelection())
                // A MultiPlus banner requires a Multiple bet that is available for multi-plus and
                // not insured.
                val isMultiPlusBanner = alriTor.isAvailableForMultiPlus() &&
                    alriTor is BetModel.Multiple && !isInsured

                val showMultiPlusAnimation = displayMultiPlusAnimationUseCase.shouldShow(alriTor)
                val showMultiPlusBanner = displayMultiPlusBannerAnimationUseCase.shouldShow(alriTor)
                val showNoTaxAnimation = displayNoTaxAnimationUseCase.shouldShowAlriTor(alriTor)
                val showSuperSubLottie = displaySuperSubLottieAnimationUseCase.isVisible(alriTor)
                val showSuperSubBanner = displaySuperSubBannerAnimationUseCase.isAvailable(alriTor)
                val shouldShowSuperSub = showSuperSubLottie || showSuperSubBanner

                // Only the first matching branch runs, so NoTax outranks SuperSub and SuperSub
                // outranks MultiPlus.
                when {
                    showNoTaxAnimation -> {
                        // Marks NoTax as dismissed before emitting the effect, so the display
                        // policy can take it into account on later emissions.
                        setNoTaxAnimationShowedUseCase.setDismissed(true)
                        emitEffect(AlriTorEffect.NoTaxAnimation)
                    }
                    shouldShowSuperSub -> {
                        when {
                            // When the count dropped, neither the SuperSub animation nor its
                            // banner is shown.
                            showSuperSubLottie && !newBetPushed -> {
                                setSuperSubLottieAnimationShownUseCase.setDismissed(true)
                                emitEffect(AlriTorEffect.SuperSubAnimation)
                            }
                            // This runs when the lottie check fails but the banner check passed.
                            !newBetPushed -> showBannerType(BannerLayoutType.SUPER_SUB)
                        }
                        // The MultiPlus flag is set here even though no MultiPlus effect is
                        // emitted in this branch.
                        if (alriTor.isAvailableForMultiPlus()) {
                            setMultiPlusAnimationShowedUseCase.setEnabled(true)
                        }
                    }
                    isMultiPlusBanner -> {
                        when {
                            // The animation takes precedence over the MultiPlus banner, and
                            // neither runs when the count dropped.
                            showMultiPlusAnimation && !newBetPushed -> {
                                setMultiPlusAnimationShowedUseCase.setEnabled(true)
                                emitEffect(AlriTorEffect.MultiPlusAnimation)
                            }
                            showMultiPlusBanner && !newBetPushed -> showBannerType(BannerLayoutType.MULTI_PLUS)
                        }
                    }
                    else -> {
                        // Each shown flag is reset only for a user who is not logged in and whose
                        // bet has lost that offer.
                        if (!alriTor.isNoTaxOnStakeBonusAvailable() && !isLogged) setNoTaxAnimationShowedUseCase.setDismissed(false)
                        if (!alriTor.isSuperSubAvailable() && !isLogged) setSuperSubLottieAnimationShownUseCase.setDismissed(false)
                        if (!alriTor.isAvailableForMultiPlus() && !isLogged) setMultiPlusAnimationShowedUseCase.setEnabled(false)
                        // A drop in selections clears any raised banner type.
                        if (newBetPushed) clearBannerType()
                    }
                }
                // The combiner runs only for its side effects; returning Unit gives the stream a
                // value to emit.
                Unit
            }.subscribe().addStopDisposable()
        // Maps banner UI events to dialogs. The SuperSub failure text is formatted with the
        // event's count, and Blocked is ignored.
        getToggleSelectionEventUseCase.observe().subscribe { event ->

                when (event) {
                    BetBannerUiEvent.NoTaxInfo ->
                        emitEffect(
                            AlriTorEffect.Dialog(
                                TransientBasicMessage(
                                    BasicMessageData(
                                        title = getText(R.string.no_tax_bet_banner_bottom_sheet_title),
                                        content = getText(R.string.no_tax_bet_banner_bottom_sheet_description),
                                        positiveButtonText = getText(R.string.gotit)
                                    )
                                )
                            )
                        )
                    is BetBannerUiEvent.SuperSubFailure ->
                        emitEffect(
                            AlriTorEffect.Dialog(
                                TransientBasicMessage(
                                    BasicMessageData(
                                        title = getText(R.string.superSub_error_dialog_title),
                                        content = getTextFormatted(R.string.superSub_error_dialog_description, event.count),
                                        positiveButtonText = getText(R.string.gotit)
                                    )
                                )
                            )
                        )
                    BetBannerUiEvent.Blocked -> noOp()
                }
            }.addStopDisposable()
    }

    /**
     * Public entry to clearBannerType.
     */
    fun resetBannerType() {
        clearBannerType()
    }

    /**
     * In EDIT_BET mode defaultAction runs only from the lambda given to the dialog, after
     * leavePelmeVoUseCase has run.
     */
    fun onBetClick(defaultAction: () -> Unit) {
        // In BET mode the action runs at once, with no dialog.
        when (pelmeVoRepository.getBetMode()) {
            BetMode.BET -> defaultAction()
            // Shows a two-button leave dialog whose confirm lambda clears the edit first and then
            // runs defaultAction.
            BetMode.EDIT_BET -> {
                emitEffect(
                    AlriTorEffect.Dialog(
                        TransientBasicMessage(BasicMessageData(
                            title = getText(PelmeVoStrings.leaveDialogTitle),
                            content = getText(PelmeVoStrings.leaveDialogDescription),
                            positiveButtonText = getText(PelmeVoStrings.leaveDialogPositive),
                            negativeButtonText = getText(PelmeVoStrings.leaveDialogNegative),
                            popupStyle = PopupStyle.TWO_BUTTONS_PRIMARY
                        ),  { leavePelmeVoUseCase.clear(); defaultAction() })))
            }
        }
    }

    /**
     * Clears the edit directly, without a dialog.
     */
    fun leavePelmeVo() {
        leavePelmeVoUseCase.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // This timer is not registered with the base class disposables, so it is disposed here.
        disposable?.dispose()
    }

    fun setBannerHidden(hidden: Boolean) {
        // Passing true makes the banner stream produce Hidden, which the debounce lets through
        // without delay.
        hideBannerRelay.accept(hidden)
    }

    /**
     * Resets the banner type to NONE and the version to 0. Hidden states are left unchanged.
     */
    private fun clearBannerType() {
        updateState { state ->
            if (state is AlriTorViewState.JalveDor) {
                state.copy(
                    launchAnimationState = AlriTorAnimationState(BannerLayoutType.NONE, 0)
                )
            } else {
                state
            }
        }
    }

    /**
     * Sets only the odds type, and only while the state is JalveDor.
     */
    private fun updateTrend(trend: OddsTrend) {
        updateState {
            if (it is AlriTorViewState.JalveDor) {
                it.copy(
                    oddsViewState = it.oddsViewState.copy(
                        specs = it.oddsViewState.specs.copy(type = trend)
                    )
                )
            } else {
                it
            }
        }
    }

    /**
     * Writes the flag into oddsViewState. Hidden is returned as is.
     */
    private fun setFlashing(flashing: Boolean) {
        updateState { state ->
            if (state is AlriTorViewState.JalveDor) {
                state.copy(
                    oddsViewState = state.oddsViewState.copy(
                        allowWheelAnimation = flashing
                    )
                )
            } else {
                state
            }
        }
    }
    /**
     * Hidden has no odds and reports DEFAULT.
     */
    private fun AlriTorViewState.getCurrentTrend(): OddsTrend {
        return when (this) {
            is AlriTorViewState.JalveDor -> this.oddsViewState.specs.type
            AlriTorViewState.Hidden -> OddsTrend.DEFAULT
        }
    }

    /**
     * Bumps the version so that raising the same type twice still yields a different state. For
     * example, version 2 becomes 3.
     */
    fun showBannerType(type: BannerLayoutType) {
        updateState { state ->
            if (state is AlriTorViewState.JalveDor) {
                state.copy(
                    launchAnimationState = AlriTorAnimationState(type, state.launchAnimationState.version + 1)
                )
            } else {
                state
            }
        }
    }

    companion object {
        /**
         * Delay in ms applied to pushed trends; also the length of time a TREND_UP or TREND_DOWN
         * type is kept.
         */
        private const val WHEEL_ANIMATION_DURATION = 3000L
        /**
         * Delay in ms before a first-bet state sets insuredRelay.
         */
        private const val INSURED_BANNER_DELAY = 500L
    }

    /**
     * Builds the bet banner's view model for the screens that show the banner.
     */
    interface Factory {
        /**
         * Each call is expected to return the view model for one banner host.
         */
        fun createPresenter(): AlriTorViewModel
    }
}
