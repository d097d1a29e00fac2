/*
 * Drives the basic limits profile screen: it loads the user's stored limit profiles, lets the user
 * pick a preset profile or type three amounts, and validates and formats each amount. Two states
 * are kept in step: the base class view state, changed through updateState, holds what the fields,
 * profile chips and modal render, while mutableState holds the raw digit strings, the selected
 * profile and the loading flag exposed as state. Each field edit first writes its digits to
 * mutableState, then matches all three values against the loaded profiles, then rebuilds that
 * field's view state with its validation result. Profile data comes from getLimitsUseCase in init
 * or from setProfiles, and is kept in limits.
 */
package com.jaldavex.feature.limits.ui.profile.fr

import kotlinx.collections.immutable.ImmutableList
import limits.analytics.LimitsAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.onSuccess
import app.limits.profile.BasicLimitsFieldViewState
import app.limits.profile.BasicProfileLimit
import app.limits.profile.FirstFieldInput
import app.limits.profile.LimitsAction
import app.limits.profile.LimitsComponentState
import app.limits.profile.OnAutomaticWithdrawalInfoDemand
import app.limits.profile.OnWeeklyBetSportInfoDemand
import app.limits.profile.OnWeeklyDepositInfoDemand
import app.limits.profile.SecondFieldInput
import app.limits.profile.ThirdFieldInput
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.limits.GamblingLimitLevel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import presentation.UiEvent
import app.regulation3.RegulationRules
import resources.LimitsStrings

/**
 * Until a load or setProfiles fills limits, every profile lookup falls back to defaults: a default
 * CustomLimitProfile level for matching and zeros for loaded amounts.
 */
class LimitsProfileViewModel(
    appContext: Context,
    private val analyticsManager: LimitsAnalytics,
    private val limitsRegulationBehavior: RegulationRules,
    private val currencyFormatter: CurrencyFormatter,
    userManager: SessionManager,
    getLimitsUseCase: GetLimitsUseCase,
) : LifecycleBoundViewModel<FrBasicLimitsViewState, Nothing>(
    appContext = appContext,
    initialState =
        FrBasicLimitsViewState(),
) {
    /**
     * Holds the raw values typed or loaded for each limit plus the loading flag;
     * getSelectedLimitType reads from it, so the input handlers write here before asking for a
     * match.
     */
    private val mutableState = MutableStateFlow(LimitsComponentState.BasicLimitsComponentStateFr())
    val state = mutableState.asStateFlow()
    /**
     * Null until a successful load or a non-null setProfiles call; a load that succeeds after
     * setProfiles replaces the whole object, including the profiles set earlier.
     */
    private var limits: Limits? = null

    init {
        // Seeds the profile chips and each field's placeholder before any data arrives.
        updateState { it.withDefaultLimits() }
        // Guests get no load, so limits stays null unless setProfiles is called.
        if (userManager.isAuthenticated()) {
            mutableState.value = mutableState.value.copy(isLoading = true)
            viewModelScope.launch {
                // Only a successful result is stored; on failure limits keeps its previous value.
                getLimitsUseCase.execute().onSuccess { data ->
                    limits = data
                }
                // Runs after either outcome, so the loading flag is cleared even when the load
                // fails.
                mutableState.value = state.value.copy(isLoading = false)
            }
        }
    }

    private fun FrBasicLimitsViewState.withDefaultLimits(): FrBasicLimitsViewState {
        return copy(
            basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(),
            weeklyDepositViewState =
                BasicLimitsFieldViewState(placeholderRes = LimitsStrings.limits_labels_weekly_max_deposit_simple),
            weeklyBetSportViewState =
                BasicLimitsFieldViewState(placeholderRes = LimitsStrings.limits_labels_weekly_max_bet_total_sport_simple),
            automaticWithdrawalViewState =
                BasicLimitsFieldViewState(placeholderRes = LimitsStrings.limits_labels_weekly_max_withdrawal_simple),
        )
    }

    // lazy delegates for error messages
    private val firstLimitErrors by lazy {
        // Formatted once, the first time the field enters ERROR, and reused for every later error
        // on that field.
        buildFirstLimitErrors()
    }
    private val secondLimitErrors by lazy {
        buildSecondLimitErrors()
    }
    private val thirdLimitErrors by lazy {
        buildThirdLimitErrors()
    }

    private fun buildFirstLimitErrors(): ImmutableList<ValidationMessage> {
        return buildRangeError(
            minValue = 10,
            maxValue = 999999,
        )
    }

    private fun buildSecondLimitErrors(): ImmutableList<ValidationMessage> {
        return buildRangeError(
            minValue = 10,
            maxValue = 999999,
        )
    }

    /**
     * The withdrawal message shows 50 as its lower bound where the other two show 10; these
     * numbers are literals here, while the check itself uses Limits.amountRange or
     * Limits.withdrawalRange, so changing a range in Limits does not change these texts.
     */
    private fun buildThirdLimitErrors(): ImmutableList<ValidationMessage> {
        return buildRangeError(
            minValue = 50,
            maxValue = 999999,
        )
    }

    /**
     * Returns one error message: both bounds are formatted as whole currency amounts and inserted
     * into the limit error string, min first; for example minValue 10 becomes the NO_DECIMAL text
     * for 10.0.
     */
    private fun buildRangeError(
        minValue: Int,
        maxValue: Int,
    ): ImmutableList<ValidationMessage> {
        val min = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, minValue.toDouble())
        val max = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, maxValue.toDouble())
        return persistentListOf(
            ValidationMessage(
                text = getText(LimitsStrings.limits_labels_limit_error).format(min, max),
                style = StepIndicatorState.ERROR,
            ),
        )
    }

    private fun showRangeModal(
        title: Int,
        description: Int,
    ) {
        updateState { it.withRangeModal(title, description) }
    }

    /**
     * Builds a single-button info modal from two string resource ids; it stays in modalViewState
     * until ClearFields nulls it.
     */
    private fun FrBasicLimitsViewState.withRangeModal(
        title: Int,
        description: Int,
    ): FrBasicLimitsViewState {
        return copy(
            modalViewState =
                ModalContent.BasicModal(
                    title = getText(title),
                    contentText = AnnotatedString(getText(description)),
                    upButton =
                        ModalButton.TertiaryModalButton(
                            text = getText(LimitsStrings.rg_global_actions_understand),
                        ),
                ),
        )
    }

    /**
     * Strips separators and currency symbols from formatted field text, so "1 234 x" becomes
     * "1234"; the result is empty when no digit is present.
     */
    private fun extractDigits(input: String): String {
        return input.filter { it.isDigit() }
    }

    /**
     * Finds the loaded profile whose deposit, sport bet and withdrawal amounts all equal the three
     * current inputs; any blank input fails every match. Example: inputs 100, 50 and 200 and a
     * BEGINNER profile with those amounts give BeginnerBasicProfileLimit. With no match, or with
     * limits null, the level of a default CustomLimitProfile is used, and EMPTY yields null, which
     * is passed on to buildAll.
     */
    private fun getSelectedLimitType(): BasicProfileLimit? {
        val limitProfile =
            limits?.profiles?.firstOrNull { customLimitProfile ->
                state.value.weeklyMaxDeposit.isNotBlank() &&
                    state.value.weeklyMaxBetSport.isNotBlank() &&
                    state.value.automaticWithdrawal.isNotBlank() &&
                    customLimitProfile.weeklyMaxDeposit == state.value.weeklyMaxDeposit.toIntOrNull() &&
                    customLimitProfile.weeklyMaxBetSport == state.value.weeklyMaxBetSport.toIntOrNull() &&
                    customLimitProfile.withdrawalThreshold == state.value.automaticWithdrawal.toIntOrNull()
            }

        return when (limitProfile?.profile ?: CustomLimitProfile().profile) {
            GamblingLimitLevel.EMPTY -> null
            GamblingLimitLevel.AMATEUR -> BasicProfileLimit.AmateurBasicProfileLimit()
            GamblingLimitLevel.BEGINNER -> BasicProfileLimit.BeginnerBasicProfileLimit()
            GamblingLimitLevel.EXPERT -> BasicProfileLimit.ExpertBasicProfileLimit()
        }
    }

    private fun isInRange(
        value: String,
        range: IntRange,
    ): Boolean {
        // Blank or non-numeric text fails, and so does a digit string beyond Int range such as ten
        // nines, since toIntOrNull returns null for it and null is never in the range.
        return value.isNotBlank() && value.toIntOrNull() in range
    }

    /**
     * Rebuilds the chips for the matched profile and the deposit field only; the other two fields
     * keep their current view state.
     */
    private fun FrBasicLimitsViewState.withFirstFieldInput(
        basicProfileLimit: BasicProfileLimit?,
        input: String,
        validationState: InputFieldState,
    ): FrBasicLimitsViewState {
        return copy(
            basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(basicProfileLimit),
            weeklyDepositViewState =
                weeklyDepositViewState.copy(
                    textFieldValue = input.toTextFieldValue(),
                    validationMessages = validationState.errorsFor(firstLimitErrors),
                    fieldState = validationState,
                ),
        )
    }

    private fun FrBasicLimitsViewState.withSecondFieldInput(
        basicProfileLimit: BasicProfileLimit?,
        input: String,
        validationState: InputFieldState,
    ): FrBasicLimitsViewState {
        return copy(
            basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(basicProfileLimit),
            weeklyBetSportViewState =
                weeklyBetSportViewState.copy(
                    textFieldValue = input.toTextFieldValue(),
                    validationMessages = validationState.errorsFor(secondLimitErrors),
                    fieldState = validationState,
                ),
        )
    }

    private fun FrBasicLimitsViewState.withThirdFieldInput(
        basicProfileLimit: BasicProfileLimit?,
        input: String,
        validationState: InputFieldState,
    ): FrBasicLimitsViewState {
        return copy(
            basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(basicProfileLimit),
            automaticWithdrawalViewState =
                automaticWithdrawalViewState.copy(
                    textFieldValue = input.toTextFieldValue(),
                    validationMessages = validationState.errorsFor(thirdLimitErrors),
                    fieldState = validationState,
                ),
        )
    }

    private fun FrBasicLimitsViewState.clearModal(): FrBasicLimitsViewState {
        return copy(
            modalViewState = null,
        )
    }

    /**
     * Fills all three fields from the stored profile with the chosen level; each missing amount,
     * or every amount when limits holds no profile of that level, becomes 0.
     */
    private fun loadProfile(basicProfileLimit: BasicProfileLimit) {
        val customLimitProfile =
            limits?.profiles?.firstOrNull {
                it.profile == basicProfileLimit.limitProfile
            }
        val weeklyDeposit = customLimitProfile?.weeklyMaxDeposit ?: 0
        val automaticWithdrawal = customLimitProfile?.withdrawalThreshold ?: 0
        val weeklyBetSport = customLimitProfile?.weeklyMaxBetSport ?: 0
        // Turf and poker amounts have no field here but are still written to mutableState
        // alongside the others.
        val weeklyBetTurf = customLimitProfile?.weeklyMaxBetTurf ?: 0
        val weeklyBetPoker = customLimitProfile?.weeklyMaxBetPoker ?: 0

        // View state first, then mutableState; both end up holding the same numbers.
        updateState {
            it.withProfileValues(
                basicProfileLimit = basicProfileLimit,
                weeklyDeposit = weeklyDeposit,
                weeklyBetSport = weeklyBetSport,
                automaticWithdrawal = automaticWithdrawal,
            )
        }

        mutableState.value =
            state.value.copy(
                limitProfile = basicProfileLimit.limitProfile,
                weeklyMaxDeposit = weeklyDeposit.toString(),
                automaticWithdrawal = automaticWithdrawal.toString(),
                weeklyMaxBetSport = weeklyBetSport.toString(),
                weeklyMaxBetTurf = weeklyBetTurf.toString(),
                weeklyMaxBetPoker = weeklyBetPoker.toString(),
            )
    }

    /**
     * Clears any error and resets each field to DEFAULT, as loaded values are not validated
     * against the ranges here.
     */
    private fun FrBasicLimitsViewState.withProfileValues(
        basicProfileLimit: BasicProfileLimit,
        weeklyDeposit: Int,
        weeklyBetSport: Int,
        automaticWithdrawal: Int,
    ): FrBasicLimitsViewState {
        return copy(
            basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(basicProfileLimit),
            weeklyDepositViewState =
                weeklyDepositViewState.copy(
                    textFieldValue = weeklyDeposit.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT,
                ),
            weeklyBetSportViewState =
                weeklyBetSportViewState.copy(
                    textFieldValue = weeklyBetSport.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT,
                ),
            automaticWithdrawalViewState =
                automaticWithdrawalViewState.copy(
                    textFieldValue = automaticWithdrawal.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT,
                ),
        )
    }

    private fun Boolean.toInputStatus(): InputFieldState {
        return when (this) {
            true -> InputFieldState.DEFAULT
            false -> InputFieldState.ERROR
        }
    }

    private fun String.toTextFieldValue(): TextFieldValue {
        if (isBlank()) {
            return TextFieldValue(this)
        }
        val formatted = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, toDouble())

        // The cursor is placed at the formatted length minus the value getRegulationCode returns.
        return TextFieldValue(formatted, TextRange(formatted.length - limitsRegulationBehavior.getRegulationCode()))
    }

    /**
     * Shows the given messages only in ERROR; any other state gets an empty list.
     */
    private fun InputFieldState.errorsFor(errors: ImmutableList<ValidationMessage>): ImmutableList<ValidationMessage> {
        return if (this == InputFieldState.ERROR) errors else persistentListOf()
    }

    /**
     * Single entry point for screen events: each info demand logs a tooltip event and opens its
     * modal, and each field input updates and validates one field.
     */
    fun onAction(action: LimitsAction) {
        when (action) {
            is OnWeeklyDepositInfoDemand -> {
                analyticsManager.trackLimitTooltip("weeklyMaxDepositSimpleLimit")
                showRangeModal(
                    LimitsStrings.limits_labels_weekly_max_deposit_info_title,
                    LimitsStrings.limits_labels_field_info_weekly_max_deposit_simple,
                )
            }
            is OnWeeklyBetSportInfoDemand -> {
                analyticsManager.trackLimitTooltip("weeklyMaxBetSportSimpleLimit")
                showRangeModal(
                    LimitsStrings.limits_labels_weekly_max_bet_sport_info_title,
                    LimitsStrings.limits_labels_field_info_weekly_max_bet_simple,
                )
            }
            is OnAutomaticWithdrawalInfoDemand -> {
                analyticsManager.trackLimitTooltip("withdrawalTresholdSimpleLimit")
                showRangeModal(
                    LimitsStrings.limits_labels_weekly_max_withdrawal_simple,
                    LimitsStrings.limits_labels_field_info_weekly_max_withdrawal_simple,
                )
            }
            is LimitsAction.SelectProfile -> {
                // Overwrites all three field values, discarding whatever the user had typed.
                loadProfile(action.limit)
            }
            is FirstFieldInput -> {
                // The length check runs on the raw text with its formatting; longer input is
                // dropped whole, leaving both states unchanged, so the field keeps its previous
                // value.
                if (action.text.length <= FIELD_INPUT_MAX_LENGTH) {
                    val input = extractDigits(action.text)
                    // Written before getSelectedLimitType so the profile match sees the new value.
                    mutableState.value = state.value.copy(weeklyMaxDeposit = input)
                    val validationState = isInRange(input, Limits.amountRange).toInputStatus()
                    val basicProfileLimit = getSelectedLimitType()
                    updateState { it.withFirstFieldInput(basicProfileLimit, input, validationState) }
                }
            }
            is SecondFieldInput -> {
                if (action.text.length <= FIELD_INPUT_MAX_LENGTH) {
                    val input = extractDigits(action.text)
                    // One field sets the sport, turf and poker limits to the same digits.
                    mutableState.value =
                        state.value.copy(
                            weeklyMaxBetSport = input,
                            weeklyMaxBetTurf = input,
                            weeklyMaxBetPoker = input,
                        )
                    val validationState = isInRange(input, Limits.amountRange).toInputStatus()
                    val basicProfileLimit = getSelectedLimitType()
                    updateState { it.withSecondFieldInput(basicProfileLimit, input, validationState) }
                }
            }
            is ThirdFieldInput -> {
                if (action.text.length <= FIELD_INPUT_MAX_LENGTH) {
                    val input = extractDigits(action.text)
                    mutableState.value = state.value.copy(automaticWithdrawal = input)
                    // Withdrawal is checked against its own range, not amountRange.
                    val validationState = isInRange(input, Limits.withdrawalRange).toInputStatus()
                    val basicProfileLimit = getSelectedLimitType()
                    updateState { it.withThirdFieldInput(basicProfileLimit, input, validationState) }
                }
            }
            is LimitsAction.ClearFields -> {
                // Only closes the modal; the typed values in both states are kept.
                updateState { it.clearModal() }
            }
        }
    }

    fun setProfiles(profiles: List<CustomLimitProfile>?) {
        // Null is ignored; otherwise only profiles is replaced, keeping the other fields of an
        // existing Limits or starting from Limits().
        profiles?.let { limits = (this.limits ?: Limits()).copy(profiles = it) }
    }

    /**
     * Implemented by LimitsProfileViewProviderImpl, whose getView builds a new view model through
     * LimitsProfileViewModelFactory on each call.
     */
    interface ProfileViewProvider : UiEvent<LimitsProfileViewModel>

    private companion object {
        /**
         * Maximum raw text length accepted by the three field handlers, counted before digits are
         * extracted.
         */
        private const val FIELD_INPUT_MAX_LENGTH = 10
    }
}
