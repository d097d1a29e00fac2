/*
 * Runs the gambling limits screen for the FR and PL regulations: it loads the user's limits, lays
 * them out as cards holding universes of fields, lets the user edit them and saves them. Two
 * Limits values are kept, the last loaded or saved one and an editable draft; each keystroke goes
 * from handleAction through onAmountChanged, updateLimitForType and updateDraft, and the touched
 * field is rewritten in place by its card, universe and field indexes. Those indexes come from
 * getBarValues and must match the card order of buildInitialSections, which buildFrSections,
 * buildPlSections and setInputsEnabled also assume. Saving sends the draft to SaveLimitsUseCase
 * and rebuilds the cards from the returned limits.
 */
package com.jaldavex.feature.limits.ui.universe

import android.content.Context
import limits.analytics.LimitsAnalytics
import app.extensions.ensureNotNull
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.limits.FieldKind
import app.limits.GamblingLimitLevel
import app.limits.LimitValueType
import app.limits.profile.LimitsComponentState
import app.regulation3.RegulationRules
import build.constants.AppRegulation
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.appconstant.NotSupportedAppRegulation
import com.jaldavex.feature.limits.domain.model.AmountLimit
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.model.PendingLimit
import com.jaldavex.feature.limits.domain.model.TimeLimit
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import icons.IconResources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import resources.IconResIds
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Screen state is a LimitsViewState changed only through updateState, and one-off events such as
 * closing the screen go out as LimitsUniverseEvent through emitEffect. The profile view model
 * passed in feeds the draft while the screen is in basic mode (see onResumeHook).
 */
class LimitsViewModel(
    userManager: SessionManager,
    private val appContext: Context,
    private val appRegulation: AppRegulation,
    private val analyticsManager: LimitsAnalytics,
    private val updateLimitsUseCase: SaveLimitsUseCase,
    private val limitsRegulationBehavior: RegulationRules,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val getLimitsUseCase: GetLimitsUseCase,
    private val frBasicLimitsViewModel: LimitsProfileViewModel
    ) : LifecycleBoundViewModel<LimitsViewState, LimitsUniverseEvent>(appContext, LimitsViewState()) {

    /**
     * Per-field flags for FR fields. Each starts true and is only ever turned false, by
     * updateCategoryState, resetFrFlags or applyLoadedLimits. While a flag is true, isLimitActive
     * also demands a value above zero; once it is false, the range check alone decides.
     */
    private var weeklyDepositAllowed = true
    private var automaticWithdrawalAllowed = true
    private var weeklyBetSportAllowed = true
    private var monthlyBetLossAllowed = true
    private var weeklyPokerTimeAllowed = true

    /**
     * Becomes true once loaded limits hold every required value or a save succeeds, and nothing
     * sets it back. It picks the analytics screen name and stops the profile feed and the FR turf
     * and poker defaults. It also keeps the profile tier at EMPTY and makes a sport edit change
     * only the weekly sport amount.
     */
    private var advancedMode = false
    /**
     * True from the start of a save until its result arrives; while true, info tooltips are
     * ignored.
     */
    private var isSubmitting = false
    /**
     * Last limits loaded or saved; updateDraft compares the draft with it to decide whether
     * submitting is enabled.
     */
    private var limits: Limits = Limits.create()
    /**
     * Working copy changed by every edit, by the profile feed and by applyDefaultFrLimits; this is
     * the value that gets tracked and saved.
     */
    private var draftLimitsInternal: Limits = Limits.create()
    /**
     * Card states captured just before a save disables the inputs, so a failed save can put them
     * back.
     */
    private var cardsBeforeSubmit: List<CardLimitsViewState>? = null

    /**
     * Shows the loading status with empty card skeletons for the current regulation before
     * anything is fetched, so the field indexes exist when loaded limits are written into them. An
     * unauthenticated user gets status NONE and no fetch.
     */
    init {
        updateState {
            it.copy(
                status = LimitsState.LOADING,
                cardsLimitsViewState = buildInitialSections()
            )
        }
        if (userManager.isAuthenticated()) {
            viewModelScope.launch { fetchLimits() }
        } else {
            updateState { it.copy(status = LimitsState.NONE) }
        }
    }

    /**
     * Each resume logs the screen. In basic mode it also starts a collector that turns every
     * emitted profile state into a draft through updateDraft, so choosing a profile on the other
     * view model changes what would be saved. The job is handed to trackPauseJob, and a new
     * collector is launched on every basic-mode resume.
     */
    override fun onResumeHook() {
        if (advancedMode) {
            analyticsManager.trackOpenScreen("MyAccount/AdvancedLimits")
        } else {
            analyticsManager.trackOpenScreen("MyAccount/Limits")
            viewModelScope.launch {
                frBasicLimitsViewModel.state.collect {
                    updateDraft(it.toLimits())
                }
            }.trackPauseJob()
        }
    }

    /**
     * Routes UI actions. Back and the load-error button close the screen, and the pre-update
     * confirmation saves. The other modal buttons only clear modalViewState, None does nothing,
     * and losing focus on a field may clear its text.
     */
    fun handleAction(action: LimitAction) {
        when (action) {
            is LimitAction.ClickBack -> dismissModal()
            LimitAction.ClickUpdateLimits -> openRegulationFlow()
            LimitAction.LimitEvent.ClickGetLimitsError -> dismissModal()
            LimitAction.LimitEvent.ClickPreUpdateInformativePositive -> submitLimits()
            LimitAction.LimitEvent.ClickPreUpdateInformativeNegative -> clearModal()
            is LimitAction.ClickLimitInfo -> trackLimitClick(action.type)
            LimitAction.LimitEvent.ClickLimitInfo -> clearModal()
            is LimitAction.ChangeLimitField -> onAmountChanged(action.type, action.value)
            LimitAction.LimitEvent.DismissModal -> clearModal()
            LimitAction.LimitEvent.None -> {}
            is LimitAction.FocusOutLimitField -> maybeShowSuggestions(action.type)
        }
    }

    /**
     * Sends the finish event instead of clearing state, so the whole screen closes.
     */
    private fun dismissModal() {
        emitEffect(LimitsUniverseEvent.FinishActivity.INSTANCE)
    }

    /**
     * FR saves straight away. PL first shows a confirmation modal whose positive button comes back
     * as ClickPreUpdateInformativePositive and then saves. The remaining regulations only call
     * ensureNotNull.
     */
    private fun openRegulationFlow() {
        when (appRegulation) {
            AppRegulation.FR -> submitLimits()
            AppRegulation.PL -> showPlLimitsModal()
            AppRegulation.PT, AppRegulation.CI, AppRegulation.COM -> ensureNotNull()
        }
    }

    /**
     * The cancel text becomes a ghost middle button through showModal, and its action
     * ClickPreUpdateInformativeNegative just clears the modal.
     */
    private fun showPlLimitsModal() {
        showModal(
            title = getText(IconResIds.modalTitle),
            subtitle = getText(IconResIds.updateConfirmationMessage),
            button = ModalButton.PrimaryModalButton(text = getText(IconResIds.updateConfirmationButton)),
            secondaryText = getText(IconResIds.updateCancelButton),
            upAction = LimitAction.LimitEvent.ClickPreUpdateInformativePositive,
            downAction = LimitAction.LimitEvent.ClickPreUpdateInformativeNegative
        )
    }

    /**
     * Order matters: FR default turf and poker amounts are folded into the draft first, so both
     * analytics and the save see them.
     */
    private fun submitLimits() {
        applyDefaultFrLimits()

        // The snapshot is taken inside the update lambda, from the state being replaced and before
        // setInputsEnabled disables the fields. Restoring it later therefore brings back each
        // field's own prior state, including forced fields that were already disabled.
        updateState {
            cardsBeforeSubmit = it.cardsLimitsViewState
            it.copy(
                modalViewState = null,
                submitButtonViewState = FeatureState.LOADING
            ).setInputsEnabled(InputFieldState.DISABLED)
        }

        // Advanced mode reports the draft as a budget event. Basic mode reports it as limits only
        // for FR, so a PL save in basic mode sends no event here.
        if (advancedMode) {
            analyticsManager.trackBudget(draftLimitsInternal)
        } else if (appRegulation == AppRegulation.FR) {
            analyticsManager.trackLimits(draftLimitsInternal)
        }
        // Set before launching so tooltips stay blocked for the whole save; applyLoadedLimits or
        // onSubmitFailed clears it.
        isSubmitting = true
        // On success the screen is rebuilt from the limits returned by the use case, not from the
        // draft that was sent.
        viewModelScope.launch {
            updateLimitsUseCase.execute(draftLimitsInternal)
                .onSuccess { applyLoadedLimits(it) }
                .onFailure { onSubmitFailed() }
        }
    }

    /**
     * Re-enables submit and shows a negative bottom sheet. The draft is kept, so the user can
     * retry with the same values.
     */
    private fun onSubmitFailed() {
        isSubmitting = false
        analyticsManager.trackLimitsSetError()
        // The cards saved by submitLimits replace the disabled ones. When there is no snapshot,
        // every eligible field is set back to DEFAULT instead.
        updateState {
            it.copy(
                submitButtonViewState = FeatureState.ENABLED,
                bottomSheetViewState = LimitsBottomSheetViewState(
                    displayed = true,
                    iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
                    title = getText(IconResIds.modalTitle),
                    subtitleDisplayed = true,
                    subtitle = getText(IconResIds.submitErrorMessage),
                    primaryButtonViewState = ButtonViewState(
                        annotatedText = AnnotatedString(getText(IconResIds.closeButton))
                    )
                )
            ).let { s ->
                cardsBeforeSubmit?.let { cards -> s.copy(cardsLimitsViewState = cards) }
                    ?: s.setInputsEnabled(InputFieldState.DEFAULT)
            }
        }
    }

    /**
     * Shows the info modal for a field and is ignored while a save is running. Every field kind
     * has a title and message pair, and the modal's close action is ClickLimitInfo, which clears
     * it.
     */
    private fun trackLimitClick(type: FieldKind) {
        if (isSubmitting) return

        val (titleRes, subtitleRes) = when (type) {
            FieldKind.WEEKLY_DEPOSIT          -> IconResIds.weeklyDepositInfoTitle to IconResIds.weeklyDepositInfoMessage
            FieldKind.AUTOMATIC_WITHDRAWAL    -> IconResIds.withdrawalThresholdLabel to IconResIds.withdrawalThresholdInfoMessage
            FieldKind.WEEKLY_BET_SPORT        -> IconResIds.weeklyBetInfoTitle to IconResIds.weeklyBetSportInfoMessage
            FieldKind.WEEKLY_BET_TURF         -> IconResIds.weeklyBetInfoTitle to IconResIds.weeklyBetTurfInfoMessage
            FieldKind.WEEKLY_BET_POKER        -> IconResIds.weeklyBetInfoTitle to IconResIds.weeklyBetPokerInfoMessage
            FieldKind.MONTHLY_BET_LOSS        -> IconResIds.monthlyLossTitle to IconResIds.monthlyLossInfoMessage
            FieldKind.WEEKLY_POKER_TIME       -> IconResIds.weeklyPokerTimeInfoTitle to IconResIds.weeklyPokerTimeInfoMessage
            FieldKind.DAILY_BET_SPORT         -> IconResIds.dailyBetSportLabel to IconResIds.dailyBetSportInfoMessage
            FieldKind.MONTHLY_BET_SPORT       -> IconResIds.monthlyBetSportLabel to IconResIds.monthlyBetSportInfoMessage
            FieldKind.DAILY_TIME              -> IconResIds.dailyTimeLabel to IconResIds.dailyTimeInfoMessage
            FieldKind.MONTHLY_TIME            -> IconResIds.monthlyTimeLabel to IconResIds.monthlyTimeInfoMessage
        }

        // Tooltip analytics: deposit, withdrawal and weekly sport are reported only in advanced
        // mode, and all other kinds are reported in either mode.
        when (type) {
            FieldKind.WEEKLY_DEPOSIT -> if (advancedMode) analyticsManager.trackBudgetTooltip("weeklyMaxDeposit")
            FieldKind.AUTOMATIC_WITHDRAWAL -> if (advancedMode) analyticsManager.trackBudgetTooltip("withdrawalTreshold")
            FieldKind.WEEKLY_BET_SPORT -> if (advancedMode) analyticsManager.trackBudgetTooltip("weeklyMaxBetSport")
            FieldKind.WEEKLY_BET_TURF -> analyticsManager.trackBudgetTooltip("weeklyMaxBetTurf")
            FieldKind.WEEKLY_BET_POKER -> analyticsManager.trackBudgetTooltip("weeklyMaxBetPoker")
            FieldKind.MONTHLY_BET_LOSS -> analyticsManager.trackBudgetTooltip("monthlyMaxLoss")
            FieldKind.WEEKLY_POKER_TIME -> analyticsManager.trackBudgetTooltip("weeklyMaxPokerTime")
            FieldKind.DAILY_BET_SPORT -> analyticsManager.trackBudgetTooltip("dailyMaxBetSport")
            FieldKind.MONTHLY_BET_SPORT -> analyticsManager.trackBudgetTooltip("monthlyMaxBetSport")
            FieldKind.DAILY_TIME -> analyticsManager.trackBudgetTooltip("dailyMaxTime")
            FieldKind.MONTHLY_TIME -> analyticsManager.trackBudgetTooltip("monthlyMaxTime")
        }

        showModal(
            title = getText(titleRes),
            subtitle = getText(subtitleRes),
            button = ModalButton.TertiaryModalButton(
                text = getText(IconResIds.closeButton)
            ),
            upAction = LimitAction.LimitEvent.ClickLimitInfo
        )
    }

    /**
     * Clears only the modal; the bottom sheet and the fields stay as they are.
     */
    private fun clearModal() {
        updateState { it.copy(modalViewState = null) }
    }

    /**
     * Runs once, launched from init, and only for authenticated users. Any failure shows the
     * load-error modal.
     */
    private suspend fun fetchLimits() {
        getLimitsUseCase.execute()
            .onSuccess { handleFetchedLimits(it) }
            .onFailure { showLoadError() }
    }

    /**
     * Sets status NONE and shows a modal whose button sends ClickGetLimitsError, which closes the
     * screen.
     */
    private fun showLoadError() {
        updateState {
            it.copy(
                status = LimitsState.NONE,
                modalViewState = LimitsModalViewState(
                    state = ModalContent.BasicModal(
                        title = getText(IconResIds.modalTitle),
                        contentText = AnnotatedString(getText(IconResIds.loadErrorMessage)),
                        upButton = ModalButton.PrimaryModalButton(
                            text = getText(IconResIds.closeButton)
                        )
                    ),
                    upButtonAction = LimitAction.LimitEvent.ClickGetLimitsError
                )
            )
        }
    }

    /**
     * Decides how to show fetched limits. If any of the BEGINNER, AMATEUR and EXPERT profiles is
     * missing, this counts as a load error for every regulation.
     */
    private fun handleFetchedLimits(limits: Limits) {
        if (!hasAllProfiles(limits)) {
            showLoadError()
            return
        }

        // All required values are set: switch to advanced mode, store the limits as both saved and
        // draft, turn the FR flags off and fill the cards. hasForcedLimit is true when any deposit
        // or wager limit is forced.
        if (hasRequiredLimits(limits)) {
            advancedMode = true
            setLimitsAndDraft(limits)
            resetFrFlags(limits)
            updateState {
                it.copy(
                    status = LimitsState.LIMITS_SET,
                    hasForcedLimit = hasAnyActiveAmountLimit(limits),
                    cardsLimitsViewState = buildSections(it, limits)
                )
            }
            return
        }

        // FR without the required values keeps the current saved limits, which on a first load are
        // the empty Limits.create(), and takes only the fetched profiles. The draft therefore
        // starts empty and the user fills it in basic mode.
        if (appRegulation == AppRegulation.FR) {
            setLimitsAndDraft(this.limits.copy(profiles = limits.profiles))
            updateState { it.copy(status = LimitsState.LIMITS_NOT_SET) }
            return
        }

        // PL without the required values shows the load error. Other regulations change nothing
        // here, so their status stays LOADING from init.
        if (appRegulation == AppRegulation.PL) showLoadError()
    }

    /**
     * Every listed value must be above zero. For FR, deposit 100, withdrawal 0 and sport 50 give
     * false because the withdrawal threshold is 0. Regulations other than FR and PL never count as
     * set.
     */
    private fun hasRequiredLimits(l: Limits): Boolean = when (appRegulation) {
        AppRegulation.FR -> {
            l.weeklyDepositAmount() > 0 &&
                    l.getAutomaticWithdrawalThreshold() > 0 &&
                    l.weeklySportAmount() > 0
        }

        AppRegulation.PL -> {
            l.dailySportAmount() > 0 &&
                    l.monthlySportAmount() > 0 &&
                    l.dailyTimeValue() > 0 &&
                    l.monthlyTimeValue() > 0
        }

        else -> false
    }

    /**
     * Compares only which profile levels are present, so extra levels or repeats do not matter,
     * but one missing level makes the result false.
     */
    private fun hasAllProfiles(l: Limits): Boolean =
        l.profiles.map { it.profile }
            .containsAll(setOf(GamblingLimitLevel.BEGINNER, GamblingLimitLevel.AMATEUR, GamblingLimitLevel.EXPERT))

    private fun hasAnyActiveAmountLimit(l: Limits): Boolean =
        l.deposits.any { it.isForced } || l.wagers.any { it.isForced }

    /**
     * The saved value is assigned before updateDraft runs. The draft then equals it, so the submit
     * button ends up DISABLED after every load or save.
     */
    private fun setLimitsAndDraft(limits: Limits) {
        this.limits = limits
        updateDraft(limits)
    }

    /**
     * The draft is assigned first because shouldShowNewLimitBanner reads draftLimitsInternal, not
     * only its argument. Submit is ENABLED only when the draft differs from the saved limits and
     * the regulation check passes; otherwise it is DISABLED.
     */
    private fun updateDraft(limits: Limits) {
        val newLimits = limits
        draftLimitsInternal = newLimits
        val shouldShowBanner =
            newLimits != this.limits && shouldShowNewLimitBanner(newLimits)
        updateState {
            it.copy(
                submitButtonViewState = if (shouldShowBanner) FeatureState.ENABLED
                else FeatureState.DISABLED
            )
        }
    }

    /**
     * FR needs every listed range check on the draft to be false and isLimitActive to be false for
     * monthly loss. When the given limits hold a weekly poker time, weeklyPokerInRange must be
     * false as well. PL needs all four invalid checks to be false, and other regulations always
     * give false.
     */
    private fun shouldShowNewLimitBanner(limits: Limits): Boolean = when (appRegulation) {
        AppRegulation.FR -> {
            !draftLimitsInternal.isWeeklyDepositInRange() &&
                    !draftLimitsInternal.isWithdrawalInRange() &&
                    !draftLimitsInternal.isWeeklySportInRange() &&
                    !draftLimitsInternal.isWeeklyTurfInRange() &&
                    !draftLimitsInternal.isWeeklyPokerInRange() &&
                    !isLimitActive(FieldKind.MONTHLY_BET_LOSS) &&
                    (limits.findWeeklyPokerTime() == null || !draftLimitsInternal.weeklyPokerInRange())
        }

        AppRegulation.PL -> {
            !draftLimitsInternal.isDailySportInvalid() &&
                    !draftLimitsInternal.isMonthlySportInvalid() &&
                    !draftLimitsInternal.dailyTimeInvalid() &&
                    !draftLimitsInternal.isMonthlyTimeInvalid()
        }

        else -> false
    }

    /**
     * Returns the current cards with fetched values written in; the other regulations get an empty
     * list.
     */
    private fun buildSections(state: LimitsViewState, limits: Limits): List<CardLimitsViewState> =
        when (appRegulation) {
            AppRegulation.FR -> buildFrSections(state, limits)
            AppRegulation.PL -> buildPlSections(state, limits)
            AppRegulation.PT, AppRegulation.CI, AppRegulation.COM -> emptyList()
        }

    /**
     * Card order is fixed by buildInitialSections: 0 holds deposits and withdrawal, 1 sport, turf
     * and poker wagers, 2 poker time, and 3 monthly loss. Cards are matched only by position, so
     * any new card must keep these indexes aligned with getBarValues.
     */
    private fun buildFrSections(
        state: LimitsViewState,
        limits: Limits
    ): List<CardLimitsViewState> =
        state.cardsLimitsViewState.mapIndexed { i, card ->
            when (i) {
                // Weekly deposit goes through applyAmountLimit, which adds progress and pending
                // text. The withdrawal threshold in universe 1 only gets its formatted value and
                // the DEFAULT state, with no progress bar.
                0 -> card.updateAmountCard(
                    0,
                    0,
                    limits.getWeeklyDeposit()
                ).let { updated ->
                    updated.copy(
                        universesLimitsViewState = updated.universesLimitsViewState.updateUniverse(
                            universesIndex = 1,
                            limitsIndex = 0
                        ) { limit ->
                            limit.copy(
                                fieldValue = createTextFieldValue(
                                    formatValue(limits.getAutomaticWithdrawalThreshold(), LimitValueType.AMOUNT),
                                    LimitValueType.AMOUNT
                                ),
                                fieldState = InputFieldState.DEFAULT
                            )
                        }
                    )
                }

                1 -> card.updateAmountCard(
                    0,
                    0,
                    limits.getWeeklySport()
                ).updateAmountCard(1, 0, limits.getWeeklyTurf())
                    .updateAmountCard(2, 0, limits.getWeeklyPoker())

                // The poker time card is filled and made visible only when the limits hold a
                // weekly poker time; otherwise it is left as built.
                2 -> limits.findWeeklyPokerTime()?.let {
                    card.upsertTimeCard(0, 0, it)
                } ?: card

                3 -> card.updateAmountCard(0, 0, limits.getMonthlyLoss())
                else -> card
            }
        }

    /**
     * For PL, card 0 holds one universe with daily and monthly sport as fields 0 and 1, and card 1
     * holds one universe with daily and monthly time, matching getBarValues.
     */
    private fun buildPlSections(
        state: LimitsViewState,
        limits: Limits
    ): List<CardLimitsViewState> =
        state.cardsLimitsViewState.mapIndexed { i, card ->
            when (i) {
                0 -> card
                    .updateAmountCard(0, 0, limits.getDailySport())
                    .updateAmountCard(0, 1, limits.getMonthlySport())

                1 -> card
                    .updateTimeCard(0, 0, limits.getDailyTime())
                    .updateTimeCard(0, 1, limits.getMonthlyTime())

                else -> card
            }
        }

    /**
     * Builds the empty card layout for the regulation. FR gets four cards and PL two; any other
     * regulation still gets the first two cards, with no universes in them.
     */
    private fun buildInitialSections(): List<CardLimitsViewState> = buildList {
        val betTitle = getText(
            when (appRegulation) {
                AppRegulation.PL -> IconResIds.betLimitsTitle
                else -> IconResIds.depositLimitsTitle
            }
        )

        // FR adds a deposit universe, then a withdrawal universe, each with one field and a range
        // helper text. PL adds a single sport universe with a daily field, then a monthly field,
        // and no helper text yet.
        val budgetUniverses: List<UniverseLimitsViewState> = buildList {
            if (appRegulation == AppRegulation.FR) {
                val depositsTitle = getText(IconResIds.depositsTitle)
                val depositsLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.WEEKLY_DEPOSIT,
                        fieldPlaceholder = getText(IconResIds.weeklyDepositPlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.WEEKLY_DEPOSIT)
                    )
                }
                this += UniverseLimitsViewState(
                    depositsTitle,
                    depositsLimits
                )

                val withdrawalTitle = getText(IconResIds.withdrawalTitle)
                val withdrawalLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.AUTOMATIC_WITHDRAWAL,
                        fieldPlaceholder = getText(IconResIds.withdrawalThresholdLabel),
                        fieldErrorMessage = getHelperText(FieldKind.AUTOMATIC_WITHDRAWAL)
                    )
                }
                this += UniverseLimitsViewState(
                    withdrawalTitle,
                    withdrawalLimits
                )
            }
            if (appRegulation == AppRegulation.PL) {
                val budgetTitlePL = getText(IconResIds.sportTitle)
                val plDailySportLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.DAILY_BET_SPORT,
                        fieldPlaceholder = getText(IconResIds.dailyBetSportLabel)
                    )
                    this += LimitViewState(
                        type = FieldKind.MONTHLY_BET_SPORT,
                        fieldPlaceholder = getText(IconResIds.monthlyBetSportLabel)
                    )
                }
                this += UniverseLimitsViewState(
                    budgetTitlePL,
                    plDailySportLimits
                )
            }
        }

        this += CardLimitsViewState(
            visible = true,
            title = betTitle,
            universesLimitsViewState = budgetUniverses
        )

        val limitsTitle = getText(
            when (appRegulation) {
                AppRegulation.PL -> IconResIds.timeLimitsTitle
                else -> IconResIds.betLimitsTitle
            }
        )

        // FR adds sport, turf and poker universes with one wager field each. PL adds one play time
        // universe with a daily field, then a monthly field.
        val limitUniverses: List<UniverseLimitsViewState> = buildList {
            if (appRegulation == AppRegulation.FR) {
                val weeklySportTitle = getText(IconResIds.sportTitle)
                val weeklySportLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.WEEKLY_BET_SPORT,
                        fieldPlaceholder = getText(IconResIds.weeklyBetPlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.WEEKLY_BET_SPORT)
                    )
                }
                this += UniverseLimitsViewState(
                    weeklySportTitle,
                    weeklySportLimits
                )

                val weeklyTurfTitle = getText(IconResIds.turfTitle)
                val weeklyTurfLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.WEEKLY_BET_TURF,
                        fieldPlaceholder = getText(IconResIds.weeklyBetPlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.WEEKLY_BET_TURF)
                    )
                }
                this += UniverseLimitsViewState(
                    weeklyTurfTitle,
                    weeklyTurfLimits
                )
                val weeklyPokerTitle = getText(IconResIds.pokerTitle)
                val weeklyPokerLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.WEEKLY_BET_POKER,
                        fieldPlaceholder = getText(IconResIds.weeklyBetPlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.WEEKLY_BET_POKER)
                    )
                }
                this += UniverseLimitsViewState(
                    weeklyPokerTitle,
                    weeklyPokerLimits
                )
            }
            if (appRegulation == AppRegulation.PL) {
                val timePlTitle = getText(IconResIds.playTimeTitle)
                val timePlLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.DAILY_TIME,
                        fieldPlaceholder = getText(IconResIds.dailyTimeLabel)
                    )
                    this += LimitViewState(
                        type = FieldKind.MONTHLY_TIME,
                        fieldPlaceholder = getText(IconResIds.monthlyTimeLabel)
                    )
                }
                this += UniverseLimitsViewState(
                    timePlTitle,
                    timePlLimits
                )
            }
        }

        this += CardLimitsViewState(
            visible = true,
            title = limitsTitle,
            universesLimitsViewState = limitUniverses
        )

        // These are the FR-only cards 2 and 3. The poker time card is the only card built without
        // visible = true, so it takes the class default until upsertTimeCard marks it visible.
        if (appRegulation == AppRegulation.FR) {
            val betTitle2 = getText(IconResIds.timeLimitsTitle)
            val betUniverses = buildList {
                val pokerTimeTitle = getText(IconResIds.pokerTimeTitle)

                val pokerTimeLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.WEEKLY_POKER_TIME,
                        fieldPlaceholder = getText(IconResIds.weeklyPokerTimePlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.WEEKLY_POKER_TIME)
                    )
                }
                this += UniverseLimitsViewState(
                    pokerTimeTitle,
                    pokerTimeLimits
                )
            }
            this += CardLimitsViewState(
                title = betTitle2,
                universesLimitsViewState = betUniverses
            )
            val globalLossTitle = getText(IconResIds.monthlyLossTitle)
            val globalLoses = buildList {
                val lossTitle = getText(IconResIds.lossTitle)
                val lossLimits = buildList {
                    this += LimitViewState(
                        type = FieldKind.MONTHLY_BET_LOSS,
                        fieldPlaceholder = getText(IconResIds.monthlyLossPlaceholder),
                        fieldErrorMessage = getHelperText(FieldKind.MONTHLY_BET_LOSS),
                    )
                }
                this += UniverseLimitsViewState(
                    lossTitle,
                    lossLimits
                )
            }
            this += CardLimitsViewState(
                visible = true,
                title = globalLossTitle,
                universesLimitsViewState = globalLoses
            )
        }
    }

    /**
     * On focus loss, a field whose draft value is not above zero has its text replaced by an empty
     * TextFieldValue. This clears the single-space text onAmountChanged writes for 0. Fields that
     * hold a value are left alone.
     */
    private fun maybeShowSuggestions(type: FieldKind) {
        val hasCurrentLimit = when (type) {
            FieldKind.WEEKLY_DEPOSIT -> draftLimitsInternal.weeklyDepositAmount() > 0
            FieldKind.AUTOMATIC_WITHDRAWAL -> draftLimitsInternal.getAutomaticWithdrawalThreshold() > 0
            FieldKind.WEEKLY_BET_SPORT -> draftLimitsInternal.weeklySportAmount() > 0
            FieldKind.WEEKLY_BET_TURF -> draftLimitsInternal.weeklyTurfAmount() > 0
            FieldKind.WEEKLY_BET_POKER -> draftLimitsInternal.weeklyPokerAmount() > 0
            FieldKind.MONTHLY_BET_LOSS -> draftLimitsInternal.monthlyLossAmount() > 0
            FieldKind.WEEKLY_POKER_TIME -> draftLimitsInternal.weeklyPokerTimeValue() > 0
            FieldKind.DAILY_TIME -> draftLimitsInternal.dailyTimeValue() > 0
            FieldKind.MONTHLY_TIME -> draftLimitsInternal.monthlyTimeValue() > 0
            FieldKind.DAILY_BET_SPORT -> draftLimitsInternal.dailySportAmount() > 0
            FieldKind.MONTHLY_BET_SPORT -> draftLimitsInternal.monthlySportAmount() > 0
        }

        if (hasCurrentLimit) {
            return
        }

        // The three indexes walk card, universe and field, and only that one field is copied with
        // the new text.
        val indexes = getBarValues(type)
        if (indexes.size < 3) return

        updateState {
            it.copy(
                cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { secIdx, sec ->
                    if (secIdx != indexes[0]) return@mapIndexed sec
                    sec.copy(
                        universesLimitsViewState = sec.universesLimitsViewState.mapIndexed { groupIdx, g ->
                            if (groupIdx != indexes[1]) return@mapIndexed g
                            g.copy(
                                limitsViewState = g.limitsViewState.mapIndexed { childIdx, c ->
                                    if (childIdx != indexes[2]) return@mapIndexed c
                                    c.copy(fieldValue = TextFieldValue())
                                }
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Writes one AmountLimit into field [group][child] of this card. Indexes that do not exist
     * leave the card unchanged.
     */
    private fun CardLimitsViewState.updateAmountCard(
        group: Int,
        child: Int,
        amountLimit: AmountLimit
    ): CardLimitsViewState =
        copy(
            universesLimitsViewState = universesLimitsViewState.updateUniverse(
                universesIndex = group,
                limitsIndex = child
            ) { limit ->
                limit.applyAmountLimit(amountLimit)
            }
        )

    /**
     * Same as updateAmountCard but for a TimeLimit; used for PL time fields.
     */
    private fun CardLimitsViewState.updateTimeCard(
        group: Int,
        child: Int,
        timeLimit: TimeLimit
    ): CardLimitsViewState =
        copy(
            universesLimitsViewState = universesLimitsViewState.updateUniverse(
                universesIndex = group,
                limitsIndex = child
            ) { limit ->
                limit.applyTimeLimit(timeLimit)
            }
        )

    /**
     * Fills the FR poker time field and forces the card visible. Values are in minutes: with time
     * 600 and ongoingTime 150 the field shows 10 hours, and progress is 150 * 100 / 600 = 25 by
     * integer division. The remaining text uses 450 minutes, truncated to 7 hours.
     */
    private fun CardLimitsViewState.upsertTimeCard(
        group: Int,
        child: Int,
        time: TimeLimit
    ): CardLimitsViewState {
        val totalHours = TimeUnit.MINUTES.toHours(time.time.toLong())
        val pendingMessage = formatPendingLimit(LimitValueType.TIME, time.pendingLimit)
        val ongoing = time.ongoingTime
        val percentage = ongoing * 100 / time.time

        return copy(
            visible = true,
            universesLimitsViewState = universesLimitsViewState.updateUniverse(
                universesIndex = group,
                limitsIndex = child
            ) { limit ->
                limit.copy(
                    fieldValue = createTextFieldValue(
                        formatValue(totalHours.toInt(), LimitValueType.TIME),
                        LimitValueType.TIME
                    ),
                    fieldState = InputFieldState.DEFAULT,
                    fieldPendingLimitMessage = pendingMessage,
                    progressVisible = true,
                    progressRemainingText = formatRemainingTime(time.time, ongoing),
                    progressInPercentage = percentage
                )
            }
        )
    }

    /**
     * Maps an amount limit to field state. With amount 200 and ongoing 50, the bar shows 25
     * percent and the remaining text formats 150. With amount 0, the bar is hidden, the percent is
     * 0 and the text is empty. A forced limit makes the field DISABLED with the disabled icon.
     */
    private fun LimitViewState.applyAmountLimit(l: AmountLimit): LimitViewState {
        val pending = l.pendingLimit
        val forced = l.isForced
        val hasPercentage = l.amount > 0
        val percentage = if (hasPercentage) computePercent(
            l.amount.toFloat(),
            l.ongoingAmount.toFloat()
        ) else 0

        return copy(
            fieldPendingLimitMessage =
                if (pending == null) "" else formatPendingLimit(
                    LimitValueType.AMOUNT,
                    l.pendingLimit
                ),
            fieldValue = createTextFieldValue(
                formatValue(l.amount, LimitValueType.AMOUNT),
                LimitValueType.AMOUNT
            ),
            fieldState = if (forced) InputFieldState.DISABLED else InputFieldState.DEFAULT,
            fieldEndIcon = if (forced) IconResources.disabledFieldIcon else IconResources.defaultFieldIcon,
            progressVisible = hasPercentage,
            progressInPercentage = percentage,
            progressRemainingText =
                if (hasPercentage) formatOverLimitText(
                    l.amount.toFloat(),
                    l.ongoingAmount.toFloat(),
                    LimitValueType.AMOUNT
                ) else ""
        )
    }

    /**
     * Minutes are truncated to whole hours before the percentage is taken, so time 90 and ongoing
     * 45 become 1 and 0 hours and give 0 percent. Progress visibility follows isTimeLimitSupported
     * from the regulation rules, not whether a limit is set.
     */
    private fun LimitViewState.applyTimeLimit(l: TimeLimit): LimitViewState {
        val totalHours = minutesToHours(l.time)
        val ongoingHours = minutesToHours(l.ongoingTime)

        return copy(
            fieldValue = createTextFieldValue(
                formatValue(totalHours, LimitValueType.TIME),
                LimitValueType.TIME
            ),
            fieldState = InputFieldState.DEFAULT,
            fieldPendingLimitMessage = formatPendingLimit(LimitValueType.TIME, l.pendingLimit),
            progressVisible = limitsRegulationBehavior.isTimeLimitSupported(),
            progressInPercentage = computePercent(totalHours.toFloat(), ongoingHours.toFloat()),
            progressRemainingText = formatOverLimitText(
                totalHours.toFloat(),
                ongoingHours.toFloat(),
                LimitValueType.TIME
            )
        )
    }

    /**
     * Rewrites only the field at limitsIndex inside the universe at universesIndex; every other
     * entry is returned as it was.
     */
    private fun List<UniverseLimitsViewState>.updateUniverse(
        universesIndex: Int,
        limitsIndex: Int,
        update: (LimitViewState) -> LimitViewState
    ): List<UniverseLimitsViewState> =
        mapIndexed { i, u ->
            if (i != universesIndex) return@mapIndexed u
            u.copy(
                limitsViewState = u.limitsViewState.mapIndexed { j, b ->
                    if (j != limitsIndex) return@mapIndexed b
                    update(b)
                }
            )
        }

    // Card, universe and field indexes of a limit field in the sections list
    private fun getBarValues(type: FieldKind): List<Int> = when (type) {
        // FR and PL kinds share index lists, such as WEEKLY_DEPOSIT and DAILY_BET_SPORT, because
        // only the fixed regulation's cards are ever built. These lists must follow the card order
        // set by buildInitialSections.
        FieldKind.WEEKLY_DEPOSIT -> listOf(0, 0, 0)
        FieldKind.AUTOMATIC_WITHDRAWAL -> listOf(0, 1, 0)
        FieldKind.WEEKLY_BET_SPORT -> listOf(1, 0, 0)
        FieldKind.WEEKLY_BET_TURF -> listOf(1, 1, 0)
        FieldKind.WEEKLY_BET_POKER -> listOf(1, 2, 0)
        FieldKind.MONTHLY_BET_LOSS -> listOf(3, 0, 0)
        FieldKind.WEEKLY_POKER_TIME -> listOf(2, 0, 0)
        FieldKind.DAILY_BET_SPORT -> listOf(0, 0, 0)
        FieldKind.MONTHLY_BET_SPORT -> listOf(0, 0, 1)
        FieldKind.DAILY_TIME -> listOf(1, 0, 0)
        FieldKind.MONTHLY_TIME -> listOf(1, 0, 1)
    }

    /**
     * FR kinds return a fixed range text for their field. PL kinds return an error string from the
     * draft's current checks, or an empty string when the checks pass, so their text must be
     * recomputed after each edit, as updateInputField and refreshLimitField do.
     */
    private fun getHelperText(type: FieldKind) = when (type) {
        FieldKind.WEEKLY_DEPOSIT -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 10,
            higherValue = 999999
        )
        FieldKind.AUTOMATIC_WITHDRAWAL -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 50,
            higherValue = 999999
        )
        FieldKind.WEEKLY_BET_SPORT -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 10,
            higherValue = 999999
        )
        FieldKind.WEEKLY_BET_TURF -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 10,
            higherValue = 999999
        )
        FieldKind.WEEKLY_BET_POKER -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 10,
            higherValue = 999999
        )
        FieldKind.MONTHLY_BET_LOSS -> formatLimitRange(
            valueUnit = LimitValueType.AMOUNT,
            lowerValue = 10,
            higherValue = 999999
        )
        // The range is given in hours: minutesToHours(60) is 1 and minutesToHours(10080) is 168.
        FieldKind.WEEKLY_POKER_TIME -> formatLimitRange(
            valueUnit = LimitValueType.TIME,
            lowerValue = minutesToHours(60),
            higherValue = minutesToHours(10080)
        )
        FieldKind.DAILY_BET_SPORT -> {
            when {
                !draftLimitsInternal.isDailySportInRange() -> appContext.getString(IconResIds.limitRangeError)
                !draftLimitsInternal.isDailySportInferiorToMonthlySport() -> appContext.getString(IconResIds.dailyBetSportError)
                else -> ""
            }
        }
        FieldKind.MONTHLY_BET_SPORT -> {
            when {
                !draftLimitsInternal.isMonthlySportInRange() -> appContext.getString(IconResIds.limitRangeError)
                !draftLimitsInternal.isMonthlySportSuperiorToDailySport() -> appContext.getString(IconResIds.monthlyBetSportError)
                else -> ""
            }
        }
        FieldKind.DAILY_TIME -> {
            when {
                !draftLimitsInternal.dailyTimeInRange() -> appContext.getString(IconResIds.limitRangeError)
                // Both failing checks for daily time map to the same range error text.
                !draftLimitsInternal.isDailyTimeInferiorToMonthly() -> appContext.getString(IconResIds.limitRangeError)
                else -> ""
            }
        }
        FieldKind.MONTHLY_TIME -> {
            when {
                !draftLimitsInternal.monthlyTimeInRange() -> appContext.getString(IconResIds.limitRangeError)
                else -> ""
            }
        }
    }

    /**
     * Offset from the end of the text at which the cursor is placed, taken from the regulation
     * rules for the given unit.
     */
    private fun getStepSize(valueUnit: LimitValueType) = when (valueUnit) {
        LimitValueType.AMOUNT -> limitsRegulationBehavior.getRegulationCode()
        LimitValueType.TIME -> limitsRegulationBehavior.getCoolingOffDays()
    }

    /**
     * Caps the number of digits typed, compared with the digit-only string in onAmountChanged.
     * Time kinds derive from hours: 10080 minutes is 168 hours, 3 digits; 1380 is 23 hours, 2 + 1
     * = 3; 40260 is 671 hours, 3 + 1 = 4. The largest cap, 9, keeps raw.toInt() inside Int range.
     */
    private fun getMaxInputLength(type: FieldKind): Int = when (type) {
        FieldKind.WEEKLY_DEPOSIT,
        FieldKind.AUTOMATIC_WITHDRAWAL,
        FieldKind.WEEKLY_BET_SPORT,
        FieldKind.WEEKLY_BET_TURF,
        FieldKind.WEEKLY_BET_POKER,
        FieldKind.MONTHLY_BET_LOSS -> {
            7
        }

        FieldKind.WEEKLY_POKER_TIME -> {
            minutesToHours(10080).toString().length
        }

        FieldKind.DAILY_BET_SPORT -> {
            8
        }

        FieldKind.MONTHLY_BET_SPORT -> {
            9
        }


        FieldKind.DAILY_TIME -> {
            minutesToHours(1380).toString().length + 1
        }

        FieldKind.MONTHLY_TIME -> {
            minutesToHours(40260).toString().length + 1
        }
    }

    /**
     * Pairs the PL daily and monthly fields, since each one's helper text compares it with the
     * other. updateInputField refreshes the partner after an edit.
     */
    private fun getComplementaryPeriod(type: FieldKind): FieldKind? = when (type) {
        FieldKind.WEEKLY_DEPOSIT -> null
        FieldKind.AUTOMATIC_WITHDRAWAL -> null
        FieldKind.WEEKLY_BET_SPORT -> null
        FieldKind.WEEKLY_BET_POKER -> null
        FieldKind.WEEKLY_BET_TURF -> null
        FieldKind.MONTHLY_BET_LOSS -> null
        FieldKind.WEEKLY_POKER_TIME -> null

        FieldKind.DAILY_BET_SPORT -> FieldKind.MONTHLY_BET_SPORT
        FieldKind.MONTHLY_BET_SPORT -> FieldKind.DAILY_BET_SPORT

        FieldKind.DAILY_TIME -> FieldKind.MONTHLY_TIME
        FieldKind.MONTHLY_TIME -> FieldKind.DAILY_TIME
    }

    /**
     * True when the digit count shrank to a multiple of three and the cursor is not at the capped
     * end; getCursorPosition then moves the cursor back by one. For example, 1000 to 100 gives 4 >
     * 3 and 3 % 3 == 0.
     */
    private fun shouldTrackChange(
        beforeDashes: Int,
        afterDashes: Int,
        selection: Int,
        length: Int
    ): Boolean {
        return beforeDashes > afterDashes && afterDashes % 3 == 0 && selection != length
    }

    /**
     * Amount kinds hold currency values; time kinds are typed in hours and stored in minutes.
     */
    private fun getInputType(type: FieldKind): LimitValueType =
        when (type) {
            FieldKind.WEEKLY_DEPOSIT,
            FieldKind.AUTOMATIC_WITHDRAWAL,
            FieldKind.WEEKLY_BET_SPORT,
            FieldKind.WEEKLY_BET_TURF,
            FieldKind.WEEKLY_BET_POKER,
            FieldKind.MONTHLY_BET_LOSS,
            FieldKind.DAILY_BET_SPORT,
            FieldKind.MONTHLY_BET_SPORT,
                -> LimitValueType.AMOUNT

            FieldKind.WEEKLY_POKER_TIME,
            FieldKind.DAILY_TIME,
            FieldKind.MONTHLY_TIME,
                -> LimitValueType.TIME
        }

    /**
     * Converts typed hours to stored minutes, so 5 becomes 300.
     */
    private val Int.hoursToMinutes: Int
        get() = TimeUnit.HOURS.toMinutes(this.toLong()).toInt()

    /**
     * A true flag maps to ERROR; callers pass the result of isLimitActive.
     */
    private fun getInputState(hasError: Boolean): InputFieldState {
        if (hasError) return InputFieldState.ERROR
        return InputFieldState.DEFAULT
    }

    /**
     * Draft value read before an edit is applied. Weekly poker time is converted to hours, while
     * the other time kinds are returned as stored.
     */
    private fun getCurrentLimitValue(type: FieldKind) = when (type) {
        FieldKind.WEEKLY_DEPOSIT -> draftLimitsInternal.weeklyDepositAmount()
        FieldKind.AUTOMATIC_WITHDRAWAL -> draftLimitsInternal.getAutomaticWithdrawalThreshold()
        FieldKind.WEEKLY_BET_SPORT -> draftLimitsInternal.weeklySportAmount()
        FieldKind.WEEKLY_BET_TURF -> draftLimitsInternal.weeklyTurfAmount()
        FieldKind.WEEKLY_BET_POKER -> draftLimitsInternal.weeklyPokerAmount()
        FieldKind.MONTHLY_BET_LOSS -> draftLimitsInternal.monthlyLossAmount()
        FieldKind.WEEKLY_POKER_TIME -> minutesToHours(draftLimitsInternal.weeklyPokerTimeValue())
        FieldKind.DAILY_BET_SPORT -> draftLimitsInternal.dailySportAmount()
        FieldKind.MONTHLY_BET_SPORT -> draftLimitsInternal.monthlySportAmount()
        FieldKind.DAILY_TIME -> draftLimitsInternal.dailyTimeValue()
        FieldKind.MONTHLY_TIME -> draftLimitsInternal.monthlyTimeValue()
    }

    /**
     * Handles one keystroke. Input with more digits than getMaxInputLength is dropped with no
     * state change, so the field keeps its previous text. Otherwise the digits become the new
     * draft value, with blank meaning 0, and time kinds are converted from hours to minutes.
     */
    private fun onAmountChanged(type: FieldKind, value: TextFieldValue) {
        val valueUnit = getInputType(type)
        // Must be read before updateDraft, because the cursor logic compares the old and new digit
        // counts.
        val previousLimitValue = getCurrentLimitValue(type)


        val raw = value.text.filter(Char::isDigit)
        if (raw.length <= getMaxInputLength(type)) {
            val limitValue = if (raw.isNotBlank()) raw.toInt() else 0
            val normalizedLimitValue =
                if (valueUnit == LimitValueType.TIME) limitValue.hoursToMinutes else limitValue
            val newLimits = updateLimitForType(type, normalizedLimitValue)
            updateDraft(newLimits)

            // Basic mode reports the tier the new draft matches; advanced mode always reports
            // EMPTY.
            val profile =
                if (advancedMode) GamblingLimitLevel.EMPTY else draftLimitsInternal.getLimitTier()

            // Zero shows a single space instead of an empty string, and getCursorPosition places
            // the cursor at 0 for it.
            val text = if (limitValue > 0) formatValue(
                number = limitValue,
                valueUnit = valueUnit
            )
            else " "

            val cursorPosition = getCursorPosition(type, previousLimitValue, limitValue, text, value)

            // Computed from the updated draft and passed on as the field's flag.
            val isEnabled = isLimitActive(type)

            updateInputField(
                type = type,
                value = createTextFieldValue(text, valueUnit, cursorPosition),
                isEnabled = isEnabled,
                profile = profile
            )
        }
    }

    /**
     * Starts from the caret end given by the text field, capped at text length minus the step
     * size. For amount kinds it then shifts the cursor by one when the digit count crosses a
     * multiple of three. Example: 999 to 1000 gives before 3 and after 4; since 4 > 2 and (4 - 1)
     * % 3 == 0, the cursor moves right by one.
     */
    private fun getCursorPosition(
        type: FieldKind,
        previousValue: Int,
        newValue: Int,
        text: String,
        value: TextFieldValue
    ): Int {
        if (text.isBlank()) return 0
        val stepSize = getStepSize(getInputType(type))
        val beforeDashes = previousValue.toString().length
        val afterDashes = newValue.toString().length
        // maxPos can be negative when the text is shorter than the step size; the final max keeps
        // the result at 0 or more.
        val maxPos = (text.length - stepSize)

        var result = min(maxPos, value.selection.end)

        when (type) {
            FieldKind.WEEKLY_DEPOSIT,
            FieldKind.AUTOMATIC_WITHDRAWAL,
            FieldKind.WEEKLY_BET_SPORT,
            FieldKind.WEEKLY_BET_TURF,
            FieldKind.WEEKLY_BET_POKER,
            FieldKind.MONTHLY_BET_LOSS,
            FieldKind.DAILY_BET_SPORT,
            FieldKind.MONTHLY_BET_SPORT,
            -> {
                when {
                    beforeDashes < afterDashes &&
                            afterDashes > 2 &&
                            (afterDashes - 1) % 3 == 0 -> result++

                    shouldTrackChange(
                        beforeDashes,
                        afterDashes,
                        result,
                        maxPos
                    ) -> result--
                }
            }

            // Time fields keep the capped caret position unchanged.
            FieldKind.WEEKLY_POKER_TIME,
            FieldKind.DAILY_TIME,
            FieldKind.MONTHLY_TIME,
            -> {}
        }
        return max(result, 0)
    }

    /**
     * Returns the kind's first check; while the kind's flag is true, it also requires a value
     * above zero. Example: weekly deposit with the check true, weeklyDepositAllowed true and
     * amount 0 gives false, and once the flag turns false it gives true. Kinds with a fixed false
     * flag return the check alone, which for PL kinds is the invalid check.
     */
    private fun isLimitActive(type: FieldKind): Boolean {
        val (inRange, allowed, currentValue) = when (type) {
            FieldKind.WEEKLY_DEPOSIT ->
                Triple(
                    draftLimitsInternal.isWeeklyDepositInRange(),
                    weeklyDepositAllowed,
                    draftLimitsInternal.weeklyDepositAmount()
                )
            FieldKind.AUTOMATIC_WITHDRAWAL ->
                Triple(
                    draftLimitsInternal.isWithdrawalInRange(),
                    automaticWithdrawalAllowed,
                    draftLimitsInternal.getAutomaticWithdrawalThreshold()
                )
            FieldKind.WEEKLY_BET_SPORT ->
                Triple(
                    draftLimitsInternal.isWeeklySportInRange(),
                    weeklyBetSportAllowed,
                    draftLimitsInternal.weeklySportAmount()
                )
            FieldKind.WEEKLY_BET_TURF ->
                Triple(
                    draftLimitsInternal.isWeeklyTurfInRange(),
                    false,
                    draftLimitsInternal.weeklyTurfAmount()
                )
            FieldKind.WEEKLY_BET_POKER ->
                Triple(
                    draftLimitsInternal.isWeeklyPokerInRange(),
                    false,
                    draftLimitsInternal.weeklyPokerAmount()
                )
            FieldKind.MONTHLY_BET_LOSS ->
                Triple(
                    draftLimitsInternal.isMonthlyLossInRange(),
                    monthlyBetLossAllowed,
                    draftLimitsInternal.monthlyLossAmount()
                )
            FieldKind.WEEKLY_POKER_TIME ->
                Triple(
                    draftLimitsInternal.weeklyPokerInRange(),
                    weeklyPokerTimeAllowed,
                    draftLimitsInternal.weeklyPokerTimeValue()
                )
            FieldKind.DAILY_BET_SPORT ->
                Triple(
                    draftLimitsInternal.isDailySportInvalid(),
                    false,
                    draftLimitsInternal.dailySportAmount()
                )
            FieldKind.MONTHLY_BET_SPORT ->
                Triple(
                    draftLimitsInternal.isMonthlySportInvalid(),
                    false,
                    draftLimitsInternal.monthlySportAmount()
                )
            FieldKind.DAILY_TIME ->
                Triple(
                    draftLimitsInternal.dailyTimeInvalid(),
                    false,
                    draftLimitsInternal.dailyTimeValue()
                )
            FieldKind.MONTHLY_TIME ->
                Triple(
                    draftLimitsInternal.isMonthlyTimeInvalid(),
                    false,
                    draftLimitsInternal.monthlyTimeValue()
                )
        }

        return inRange && (!allowed || currentValue > 0)
    }

    /**
     * Recomputes only the state and helper text of one field and keeps its value; used for the
     * partner field of a PL pair.
     */
    private fun refreshLimitField(type: FieldKind) {
        val indexes = getBarValues(type)
        val isLimitActiveField = isLimitActive(type)
        val helperText = getHelperText(type)

        if (indexes.size < 3) return

        updateState {
            it.copy(
                cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { secIdx, sec ->
                    sec.copy(
                        universesLimitsViewState = sec.universesLimitsViewState.mapIndexed { groupIdx, g ->
                            g.copy(
                                limitsViewState = g.limitsViewState.mapIndexed { childIdx, c ->
                                    if (secIdx == indexes[0] && groupIdx == indexes[1] && childIdx == indexes[2]) {
                                        c.copy(
                                            fieldState = getInputState(isLimitActiveField),
                                            fieldErrorMessage = helperText
                                        )
                                    } else c
                                }
                            )

                        }
                    )
                }
            )

        }
    }

    /**
     * Writes the new text, state and helper text into the edited field and records the selected
     * profile tier. The flag update runs first, but isEnabled was computed before it, so this
     * edit's state still reflects the old flag.
     */
    private fun updateInputField(
        type: FieldKind,
        value: TextFieldValue,
        isEnabled: Boolean,
        profile: GamblingLimitLevel
    ) {
        updateCategoryState(type, isEnabled)
        val indexes = getBarValues(type)
        val fieldState = getInputState(isEnabled)
        val helperText = getHelperText(type)

        if (indexes.size >= 3) {
            updateState {
                it.copy(
                    profileSelected = profile,
                    cardsLimitsViewState = it.cardsLimitsViewState.mapIndexed { secIdx, sec ->
                        sec.copy(
                            universesLimitsViewState = sec.universesLimitsViewState.mapIndexed { groupIdx, g ->
                                g.copy(
                                    limitsViewState = g.limitsViewState.mapIndexed { childIdx, c ->
                                        if (secIdx == indexes[0] && groupIdx == indexes[1] && childIdx == indexes[2]) {
                                            c.copy(
                                                fieldValue = value,
                                                fieldState = fieldState,
                                                fieldErrorMessage = helperText
                                            )
                                        } else c
                                    }
                                )

                            }
                        )
                    }
                )
            }
        }

        // The partner refresh runs after the edited field is written, so both fields reflect the
        // same draft.
        getComplementaryPeriod(type)?.let { refreshLimitField(it) }
    }

    /**
     * Turns an FR flag off the first time its field reports true; other kinds only call
     * ensureNotNull.
     */
    private fun updateCategoryState(type: FieldKind, isEnabled: Boolean) {
        when (type) {
            FieldKind.WEEKLY_POKER_TIME ->
                if (weeklyPokerTimeAllowed && isEnabled) weeklyPokerTimeAllowed = false

            FieldKind.WEEKLY_BET_SPORT ->
                if (weeklyBetSportAllowed && isEnabled) weeklyBetSportAllowed = false

            FieldKind.WEEKLY_DEPOSIT ->
                if (weeklyDepositAllowed && isEnabled) weeklyDepositAllowed = false

            FieldKind.AUTOMATIC_WITHDRAWAL ->
                if (automaticWithdrawalAllowed && isEnabled) automaticWithdrawalAllowed = false

            else -> ensureNotNull()
        }
    }

    /**
     * Returns a new Limits built from the draft with one value replaced. The draft itself is
     * replaced afterwards, by updateDraft.
     */
    private fun updateLimitForType(type: FieldKind, value: Int): Limits =
        when (type) {
            FieldKind.WEEKLY_DEPOSIT -> draftLimitsInternal.copy(
                deposits = draftLimitsInternal.withWeeklyDeposit(value)
            )

            FieldKind.AUTOMATIC_WITHDRAWAL -> draftLimitsInternal.copy(
                withdrawalThreshold = draftLimitsInternal.withWithdrawalThreshold(value)
            )

            // In basic mode, one sport entry fills the three leading amount parameters with the
            // same value; advanced mode changes only weeklySport.
            FieldKind.WEEKLY_BET_SPORT -> {
                if (!advancedMode) {
                    draftLimitsInternal.copy(
                        wagers = draftLimitsInternal.withAmountLimits(value, value, value)
                    )
                } else {
                    draftLimitsInternal.copy(
                        wagers = draftLimitsInternal.withAmountLimits(weeklySport = value)
                    )
                }
            }

            FieldKind.WEEKLY_BET_TURF -> draftLimitsInternal.copy(
                wagers = draftLimitsInternal.withAmountLimits(weeklyTurf = value)
            )

            FieldKind.WEEKLY_BET_POKER -> draftLimitsInternal.copy(
                wagers = draftLimitsInternal.withAmountLimits(weeklyPoker = value)
            )

            FieldKind.MONTHLY_BET_LOSS -> draftLimitsInternal.copy(
                loss = draftLimitsInternal.withMonthlyLoss(value)
            )

            FieldKind.WEEKLY_POKER_TIME -> draftLimitsInternal.copy(
                times = draftLimitsInternal.withTimeLimits(weeklyPoker = value)
            )

            FieldKind.DAILY_BET_SPORT -> draftLimitsInternal.copy(
                wagers = draftLimitsInternal.withAmountLimits(dailySport = value)
            )

            FieldKind.MONTHLY_BET_SPORT -> draftLimitsInternal.copy(
                wagers = draftLimitsInternal.withAmountLimits(monthlySport = value)
            )

            FieldKind.DAILY_TIME -> draftLimitsInternal.copy(
                times = draftLimitsInternal.withTimeLimits(daily = value)
            )

            FieldKind.MONTHLY_TIME -> draftLimitsInternal.copy(
                times = draftLimitsInternal.withTimeLimits(monthly = value)
            )
        }

    /**
     * Sets one state on the fields chosen per regulation. Because && binds tighter than ||, PL
     * covers only the fields of visible cards, and regulations other than FR and PL are left
     * untouched.
     */
    private fun LimitsViewState.setInputsEnabled(state: InputFieldState): LimitsViewState =
        copy(
            cardsLimitsViewState = cardsLimitsViewState.mapIndexed { i, card ->
                card.copy(
                    universesLimitsViewState = card.universesLimitsViewState.mapIndexed { ui, uni ->
                        uni.copy(
                            limitsViewState = uni.limitsViewState.mapIndexed { li, f ->
                                // The hidden FR poker time field keeps its state
                                if (appRegulation == AppRegulation.FR &&
                                    (i != 2 || ui != 0 || li != 0 || card.visible) ||
                                    appRegulation == AppRegulation.PL && card.visible
                                ) {
                                    f.copy(fieldState = state)
                                } else f
                            }
                        )
                    }
                )
            }
        )

    /**
     * Amounts of zero or less format as an empty string, and so does a fractional amount below 1,
     * since it is checked through toInt. Time values get the FR or PL hours unit, and other
     * regulations get an empty string.
     */
    private fun formatValue(number: Number, valueUnit: LimitValueType): String {
        return when (valueUnit) {
            LimitValueType.AMOUNT -> {
                if (number.toInt() > 0) {
                    currencyFormatter.format(
                        CurrencyFormatStyle.NO_DECIMAL,
                        number.toDouble()
                    )
                } else ""
            }
            LimitValueType.TIME -> {
                when (appRegulation) {
                    AppRegulation.FR -> "${number.toInt()} ${getText(IconResIds.hoursUnitFr)}"
                    AppRegulation.PL -> "${number.toInt()} ${getText(IconResIds.hoursUnitPl)}"
                    else -> ""
                }
            }
        }
    }

    /**
     * Pending time values are stored in minutes and shown in hours, so 120 becomes 2. The
     * activation date and the activation time are formatted separately into the message, and a
     * null formatted text falls back to empty.
     */
    private fun formatPendingLimit(
        valueUnit: LimitValueType,
        pendingLimit: PendingLimit?
    ): String {
        if (pendingLimit == null) return ""

        val formattedLimit = when (valueUnit) {
            LimitValueType.AMOUNT -> pendingLimit.value
            LimitValueType.TIME -> minutesToHours(pendingLimit.value)
        }

        return getTextFormatted(
            IconResIds.pendingLimitMessage,
            formatValue(formattedLimit, valueUnit),
            dateFormatter.formatDateWithPattern(pendingLimit.activationDate, "dd/MM/yy"),
            dateFormatter.formatDateWithPattern(pendingLimit.activationDate, "HH:mm")
        ) ?: ""
    }

    /**
     * Fills the range template with both bounds formatted by formatValue, so an amount bound of
     * zero or less would show as empty.
     */
    private fun formatLimitRange(
        valueUnit: LimitValueType,
        lowerValue: Int,
        higherValue: Int
    ): String {
        val format =
            if (valueUnit == LimitValueType.TIME)
                appContext.getString(IconResIds.timeRangeMessage)
            else
                appContext.getString(IconResIds.amountRangeMessage)
        return String.format(
            format,
            formatValue(lowerValue, valueUnit),
            formatValue(higherValue, valueUnit)
        )
    }

    /**
     * Gives the second argument as a rounded percentage of the first: 200 and 50 give 25, and 3
     * and 1 give 33. A total of zero or less gives 0 without dividing.
     */
    private fun computePercent(total: Float, remaining: Float): Int =
        if (total > 0) ((remaining * 100) / total).roundToInt() else 0


    /**
     * Returns the current draft object itself, not a copy of it.
     */
    fun getDraftLimits(): Limits {
        return draftLimitsInternal
    }

    /**
     * Truncates toward zero, so 59 minutes give 0 and 90 give 1.
     */
    private fun minutesToHours(minutes: Int): Int {
        val hours = TimeUnit.MINUTES.toHours(minutes.toLong())
        return hours.toInt()
    }

    /**
     * Remaining minutes are converted to whole hours; a limit of 600 with 150 ongoing gives 7.
     */
    private fun formatRemainingTime(limit: Int, ongoing: Int): String {
        val valueText = formatValue(minutesToHours(limit - ongoing), LimitValueType.TIME)
        return appContext.getString(IconResIds.remainingTimeLabel) + " " + valueText
    }

    /**
     * Negative remaining values are clamped to 0, and formatValue turns an amount of 0 into an
     * empty string. An exceeded amount limit therefore shows the label followed by a space only.
     */
    private fun formatOverLimitText(
        limit: Float,
        ongoing: Float,
        valueUnit: LimitValueType
    ): String {
        val delta = max(0f, limit - ongoing)
        val valueText = formatValue(delta, valueUnit)
        return appContext.getString(IconResIds.remainingLabel) + " " + valueText
    }

    /**
     * An explicit cursor position wins. Otherwise an empty text puts the cursor at 0, and any
     * other text puts it at its length minus the step size.
     */
    private fun createTextFieldValue(
        text: String,
        valueUnit: LimitValueType,
        cursorPosition: Int? = null
    ): TextFieldValue {
        val step = getStepSize(valueUnit)
        val position = cursorPosition ?: if (text.isEmpty()) 0 else text.length - step
        return TextFieldValue(
            text = text,
            selection = TextRange(position)
        )
    }

    /**
     * Applies the limits returned by a save; a monthly loss above zero turns its flag off.
     */
    private fun applyLoadedLimits(newLimits: Limits) {
        if (newLimits.monthlyLossAmount() > 0) {
            monthlyBetLossAllowed = false
        }

        // Compared against the draft that was saved, so this must run before setLimitsAndDraft
        // replaces the draft. Any drop shows the PENDING icon with a subtitle from the regulation
        // rules; otherwise the icon is POSITIVE and there is no subtitle.
        val isLimitReduced = hasLimitsDecreased(newLimits, draftLimitsInternal)
        val iconState =
            if (isLimitReduced) BottomSheetState.PENDING
            else BottomSheetState.POSITIVE

        val subtitle = if (isLimitReduced) {
            getText(limitsRegulationBehavior.getLimitGroup())
        } else ""

        advancedMode = true
        isSubmitting = false
        setLimitsAndDraft(newLimits)

        // Cards are rebuilt from the current ones, which sets the state of each filled field anew
        // from the returned limits. Regulations other than FR and PL throw
        // NotSupportedAppRegulation here.
        updateState {
            val sections = when (appRegulation) {
                AppRegulation.FR -> buildFrSections(it, newLimits)
                AppRegulation.PL -> buildPlSections(it, newLimits)
                AppRegulation.PT, AppRegulation.CI, AppRegulation.COM ->
                    throw NotSupportedAppRegulation(appRegulation)
            }
            it.copy(
                status = LimitsState.LIMITS_SET,
                cardsLimitsViewState = sections,
                profileSelected = GamblingLimitLevel.EMPTY,
                bottomSheetViewState = LimitsBottomSheetViewState(
                    displayed = true,
                    iconViewState = IconViewState.AnimatedStatus(iconState),
                    title = getText(IconResIds.limitsUpdatedTitle),
                    subtitleDisplayed = isLimitReduced,
                    subtitle = subtitle,
                    primaryButtonViewState = ButtonViewState(
                        annotatedText = AnnotatedString(getText(IconResIds.closeButton))
                    )
                )
            )
        }

    }

    /**
     * Applies only in FR basic mode: a zero turf or poker amount takes the weekly sport amount.
     * For example, sport 50, turf 0 and poker 30 save turf 50 and poker 30. Each change goes
     * through updateDraft, so the submit state is recomputed.
     */
    private fun applyDefaultFrLimits() {
        if (appRegulation == AppRegulation.FR && !advancedMode) {
            if (draftLimitsInternal.weeklyTurfAmount() == 0) {
                updateDraft(
                    draftLimitsInternal.copy(
                        wagers = draftLimitsInternal.withAmountLimits(weeklyTurf = draftLimitsInternal.weeklySportAmount())
                    )
                )
            }
            if (draftLimitsInternal.weeklyPokerAmount() == 0) {
                updateDraft(
                    draftLimitsInternal.copy(
                        wagers = draftLimitsInternal.withAmountLimits(weeklyPoker = draftLimitsInternal.weeklySportAmount())
                    )
                )
            }
        }
    }

    /**
     * Called once the loaded limits hold every required value. With the flags off, isLimitActive
     * no longer requires a value above zero for those fields. Monthly loss is turned off only when
     * a loss amount exists.
     */
    private fun resetFrFlags(limitsUpdated: Limits) {
        if (appRegulation == AppRegulation.FR) {
            weeklyDepositAllowed = false
            automaticWithdrawalAllowed = false
            weeklyBetSportAllowed = false
            weeklyPokerTimeAllowed = false
            if (limitsUpdated.monthlyLossAmount() > 0) {
                monthlyBetLossAllowed = false
            }
        }
    }

    /**
     * True if any tracked value of the new limits is lower than in the current ones. For FR, poker
     * time is compared only when both sides have one, because && binds tighter than ||. For
     * example, a weekly deposit of 100 saved as 80 gives true.
     */
    private fun hasLimitsDecreased(new: Limits, current: Limits): Boolean {
        val compliance3 = appRegulation == AppRegulation.FR &&
                (new.weeklyDepositAmount() < current.weeklyDepositAmount() ||
                        new.weeklySportAmount() < current.weeklySportAmount() ||
                        new.weeklyTurfAmount() < current.weeklyTurfAmount() ||
                        new.weeklyPokerAmount() < current.weeklyPokerAmount() ||
                        new.monthlyLossAmount() < current.monthlyLossAmount() ||
                        new.findWeeklyPokerTime() != null && current.findWeeklyPokerTime() != null &&
                        new.weeklyPokerTimeValue() < current.weeklyPokerTimeValue())

        val compliance2 =
            appRegulation == AppRegulation.PL &&
                    (new.dailySportAmount() < current.dailySportAmount() ||
                            new.monthlySportAmount() < current.monthlySportAmount() ||
                            new.dailyTimeValue() < current.dailyTimeValue() ||
                            new.monthlyTimeValue() < current.monthlyTimeValue())

        return compliance3 || compliance2
    }

    /**
     * Puts a basic modal into state. A non-null secondaryText adds a ghost middle button, and
     * downAction defaults to None, which handleAction ignores.
     */
    private fun showModal(
        title: String,
        subtitle: String,
        button: ModalButton,
        secondaryText: String? = null,
        upAction: LimitAction.LimitEvent,
        downAction: LimitAction.LimitEvent = LimitAction.LimitEvent.None
    ) {
        updateState {
            it.copy(
                modalViewState = LimitsModalViewState(
                    state = ModalContent.BasicModal(
                        title = title,
                        contentText = AnnotatedString(subtitle),
                        upButton = button,
                        middleButton = secondaryText?.let { text -> DownButtonVariant.Ghost(text) }
                    ),
                    upButtonAction = upAction,
                    downButtonAction = downAction
                )
            )
        }
    }


    /**
     * The basic profile's typed values (digit strings, blank = unset) as limits; turf and poker
     * follow the profile's sport field.
     */
    private fun LimitsComponentState.BasicLimitsComponentStateFr.toLimits(): Limits = Limits.create(
        weeklyDeposit = weeklyMaxDeposit.toIntOrNull() ?: 0,
        withdrawalThreshold = automaticWithdrawal.toIntOrNull() ?: 0,
        weeklySport = weeklyMaxBetSport.toIntOrNull() ?: 0,
        weeklyTurf = weeklyMaxBetTurf.toIntOrNull(),
        weeklyPoker = weeklyMaxBetPoker.toIntOrNull(),
    )

    /**
     * Both only hide the bottom sheet; neither fetches limits again.
     */
    fun onRetry() = reloadSections()

    fun onRefresh() = reloadSections()

    private fun reloadSections() {
        updateState {
            it.copy(bottomSheetViewState = it.bottomSheetViewState.copy(displayed = false))
        }
    }

    companion object

    /**
     * Creates the view model for a given profile view model, which becomes frBasicLimitsViewModel.
     */
    interface Factory {
        fun create(frBasicLimitsViewModel: LimitsProfileViewModel): LimitsViewModel
    }

}
