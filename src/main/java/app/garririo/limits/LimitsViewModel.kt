/*
 * Keeps the four gambling limits (daily and monthly maximum sport bet, daily and monthly maximum
 * time) in two parallel states. One is a component state flow of raw digit strings, with times in
 * minutes; the other is the base class view state holding formatted text fields, error messages,
 * profile chips and the info modal. Each input action caps and filters the text, writes it into
 * the component state first, then validates the edited field and its daily or monthly partner and
 * rebuilds the chips from whichever preset the values match. Construction, profile selection and
 * setProfiles all go through applyProfile, which overwrites both states.
 */
package app.garririo.limits

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.limits.GamblingLimitLevel
import app.limits.profile.BasicLimitsFieldViewState
import app.limits.profile.BasicProfileLimit
import app.limits.profile.DailyBetInput
import app.limits.profile.DailyTimeInput
import app.limits.profile.LimitsAction
import app.limits.profile.LimitsComponentState
import app.limits.profile.MonthlyBetInput
import app.limits.profile.MonthlyTimeInput
import app.limits.profile.OnDailyBetInfoDemand
import app.limits.profile.OnDailyTimeInfoDemand
import app.limits.profile.OnMonthlyBetInfoDemand
import app.limits.profile.OnMonthlyTimeInfoDemand
import app.regulation3.RegulationRules
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import limits.analytics.LimitsAnalytics
import resources.IconResIds

class LimitsViewModel(
    appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val analyticsManager: LimitsAnalytics,
    private val limitsRegulationBehavior: RegulationRules,
) : LifecycleBoundViewModel<PlBasicLimitsViewState, Nothing>(
    appContext = appContext,
    initialState = PlBasicLimitsViewState(),
) {
    /**
     * Raw values behind the text fields: bet amounts as digit strings and times as minute strings,
     * blank while a field is empty. The validators and preset matching read this, and getState
     * exposes it read-only.
     */
    private val state = MutableStateFlow(LimitsComponentState.BasicLimitsComponentStatePl())
    private val readOnlyState = state.asStateFlow()
    /**
     * Stays null until setProfiles receives a non-null list. While it is null, applyProfile uses
     * each level's built-in values.
     */
    private var customLimitProfiles: List<CustomLimitProfile>? = null

    /**
     * Built on first use, after which every field in error shares this same one-message list.
     */
    private val inputFieldsState: Lazy<PersistentList<ValidationMessage>> = lazy {
        persistentListOf(
            ValidationMessage(
                text = getText(IconResIds.limitError),
                style = StepIndicatorState.ERROR
            )
        )
    }

    /**
     * Placeholders and unselected chips are set first, so applyProfile below can copy the existing
     * field view states and only fill in text and error state.
     */
    init {
        updateState {
            it.copy(
                basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(),
                dailyMaxBetSportViewState = BasicLimitsFieldViewState(
                    placeholderRes = IconResIds.dailyMaxBetSportTitle
                ),
                monthlyMaxBetSportViewState = BasicLimitsFieldViewState(
                    placeholderRes = IconResIds.monthlyMaxBetSportTitle
                ),
                dailyMaxTimeViewState = BasicLimitsFieldViewState(
                    placeholderRes = IconResIds.dailyMaxTimeTitle
                ),
                monthlyMaxTimeViewState = BasicLimitsFieldViewState(
                    placeholderRes = IconResIds.monthlyMaxTimeTitle
                )
            )
        }

        // Starts on the amateur level; custom values arrive later through setProfiles, which
        // applies the same level again.
        applyProfile(BasicProfileLimit.AmateurBasicProfileLimit(isSelected = true))

    }

    /**
     * Truncates, so 90 minutes gives 1 hour and a stored time that is not a whole number of hours
     * is shown rounded down.
     */
    private fun minutesToHours(minutes: Int): Int {
        return TimeUnit.MINUTES.toHours(minutes.toLong()).toInt()
    }

    // Time limits are typed in hours and kept in minutes.
    private fun hoursToMinutes(hours: String): String {
        // A blank field stays blank instead of becoming 0 minutes; otherwise "12" becomes "720".
        // Callers pass only digits, at most 9 of them under the time length caps, so toLong gets a
        // parsable number.
        return if (hours.isBlank()) {
            hours
        } else {
            TimeUnit.HOURS.toMinutes(hours.toLong()).toString()
        }
    }

    private fun getErrorFields(): PersistentList<ValidationMessage> = inputFieldsState.value

    /**
     * Opens the info modal by replacing modalViewState; ClearFields later sets it back to null.
     */
    private fun showLimitModal(titleRes: Int, contentRes: Int) {
        updateState {
            it.copy(
                modalViewState = ModalContent.BasicModal(
                    title = getText(titleRes),
                    contentText = AnnotatedString(getText(contentRes)),
                    upButton = ModalButton.TertiaryModalButton(getText(IconResIds.infoModalButton))
                )
            )
        }
    }

    /**
     * Drops every non-digit, including the unit or currency text that toCountText and
     * toCurrencyText put into the field, so only the number is kept.
     */
    private fun digitsOnly(text: String): String {
        return text.filter { it.isDigit() }
    }

    /**
     * Finds which preset the current values match so the chip row can mark it. All four fields
     * must be non-blank and each must equal the level's value exactly, times compared in minutes;
     * the first matching entry wins and no match gives null. Only GamblingLimitLevel values are
     * compared, not customLimitProfiles, so values loaded from a custom profile select a chip only
     * where they equal that level's built-in values.
     */
    private fun findSelectedProfile(): BasicProfileLimit? {
        val currentState = state.value
        val selectedProfile = GamblingLimitLevel.entries
            .firstOrNull { profile ->
                !currentState.dailyMaxBetSport.isBlank() &&
                        !currentState.monthlyMaxBetSport.isBlank() &&
                        !currentState.dailyMaxTime.isBlank() &&
                        !currentState.monthlyMaxTime.isBlank() &&
                        profile.dailyMaxBetSport == currentState.dailyMaxBetSport.toIntOrNull() &&
                        profile.monthlyMaxBetSport == currentState.monthlyMaxBetSport.toIntOrNull() &&
                        profile.dailyMaxTime == currentState.dailyMaxTime.toIntOrNull() &&
                        profile.monthlyMaxTime == currentState.monthlyMaxTime.toIntOrNull()
            } ?: GamblingLimitLevel.EMPTY

        return when (selectedProfile) {
            GamblingLimitLevel.AMATEUR -> BasicProfileLimit.AmateurBasicProfileLimit()
            GamblingLimitLevel.BEGINNER -> BasicProfileLimit.BeginnerBasicProfileLimit()
            GamblingLimitLevel.EXPERT -> BasicProfileLimit.ExpertBasicProfileLimit()
            GamblingLimitLevel.EMPTY -> null
        }
    }

    /**
     * Each validator needs non-blank text that parses into the given range, plus a cross-field
     * check on state.value. Text too long for an Int parses to null and counts as out of range.
     * Because the cross check reads the stored state, callers write the new value into state
     * before calling.
     */
    private fun isDailyBetSportValid(value: String, range: IntRange): Boolean =
        value.isNotBlank() && value.toIntOrNull() in range && state.value.isDailyBetBelowMonthly()

    private fun isDailyTimeValid(value: String, range: IntRange): Boolean =
        value.isNotBlank() && value.toIntOrNull() in range && state.value.isDailyTimeBelowMonthly()

    private fun isMonthlyBetSportValid(value: String, range: IntRange): Boolean =
        value.isNotBlank() && value.toIntOrNull() in range && state.value.isMonthlyBetSportInRange()

    private fun isMonthlyTimeValid(value: String, range: IntRange): Boolean =
        value.isNotBlank() && value.toIntOrNull() in range && state.value.isMonthlyTimeInRange()

    private fun toValidationState(isValid: Boolean): InputFieldState =
        if (isValid) InputFieldState.DEFAULT else InputFieldState.ERROR

    /**
     * A field in error gets the shared message; a valid field gets an empty list, which removes an
     * earlier error.
     */
    private fun toIndicator(state: InputFieldState): ImmutableList<ValidationMessage> =
        if (state == InputFieldState.ERROR) getErrorFields() else persistentListOf()

    /**
     * Empty input stays empty so the field can be cleared. Otherwise the number is formatted
     * without decimals and the cursor goes just after its last digit, ahead of any trailing
     * symbol: for "1 500 ¤" the last digit is at index 4, so the cursor lands at 5.
     */
    private fun toCurrencyText(value: String): TextFieldValue {
        if (value.isBlank()) return TextFieldValue(value)
        val formatted = currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, value.toDouble())
        return TextFieldValue(formatted, TextRange(formatted.indexOfLast { it.isDigit() } + 1))
    }

    private fun toCountText(value: String): TextFieldValue {
        // Blank stays blank with the cursor at 0. Otherwise toInt drops leading zeros ("007" shows
        // as 7) and the unit follows after a space, with the cursor right after the number: with
        // unit "h", "12" gives "12 h", length 4 minus 1 minus 1, cursor 2.
        if (value.isBlank()) return TextFieldValue(value, TextRange(0))
        val label = "${value.toInt()} ${getText(IconResIds.hoursUnit)}"
        return TextFieldValue(label, TextRange(label.length - getText(IconResIds.hoursUnit).length - 1))
    }

    private fun applyProfile(limit: BasicProfileLimit) {
        // Each of the four values comes from the loaded custom profile for this level, falling
        // back to the level's built-in value when no such profile exists.
        val profile = customLimitProfiles?.firstOrNull { it.profile == limit.limitProfile }
        val dailyBet = profile?.dailyMaxBetSport ?: limit.limitProfile.dailyMaxBetSport
        val monthlyBet = profile?.monthlyMaxBetSport ?: limit.limitProfile.monthlyMaxBetSport
        val dailyTime = profile?.dailyMaxTime ?: limit.limitProfile.dailyMaxTime
        val monthlyTime = profile?.monthlyMaxTime ?: limit.limitProfile.monthlyMaxTime

        // All four fields get their text from the chosen values and lose their errors without
        // being validated; times are shown in hours converted from the stored minutes.
        updateState { currentState ->
            currentState.copy(
                basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(limit),
                dailyMaxBetSportViewState = currentState.dailyMaxBetSportViewState.copy(
                    textFieldValue = toCurrencyText(dailyBet.toString()),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                monthlyMaxBetSportViewState = currentState.monthlyMaxBetSportViewState.copy(
                    textFieldValue = toCurrencyText(monthlyBet.toString()),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                dailyMaxTimeViewState = currentState.dailyMaxTimeViewState.copy(
                    textFieldValue = toCountText(minutesToHours(dailyTime).toString()),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                monthlyMaxTimeViewState = currentState.monthlyMaxTimeViewState.copy(
                    textFieldValue = toCountText(minutesToHours(monthlyTime).toString()),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                )
            )
        }

        // Replaces the component state as a whole rather than copying it, so it holds exactly the
        // applied level and values, with bets as plain numbers and times in minutes.
        state.value = LimitsComponentState.BasicLimitsComponentStatePl(
            limitProfile = limit.limitProfile,
            dailyMaxBetSport = dailyBet.toString(),
            monthlyMaxBetSport = monthlyBet.toString(),
            dailyMaxTime = dailyTime.toString(),
            monthlyMaxTime = monthlyTime.toString()
        )
    }

    fun getState(): StateFlow<LimitsComponentState.BasicLimitsComponentStatePl> = readOnlyState

    /**
     * The four info demands log a tooltip event keyed by field name and open that field's
     * explanation modal; the input actions validate and reformat.
     */
    fun onAction(action: LimitsAction) {
        when (action) {
            is OnDailyBetInfoDemand -> {
                analyticsManager.trackLimitTooltip("dailyMaxBetSport")
                showLimitModal(IconResIds.dailyMaxBetSportTitle, IconResIds.dailyMaxBetSportInfo)
            }

            is OnMonthlyBetInfoDemand -> {
                analyticsManager.trackLimitTooltip("monthlyMaxBetSport")
                showLimitModal(IconResIds.monthlyMaxBetSportTitle, IconResIds.monthlyMaxBetSportInfo)
            }

            is OnDailyTimeInfoDemand -> {
                analyticsManager.trackLimitTooltip("dailyMaxTime")
                showLimitModal(IconResIds.dailyMaxTimeTitle, IconResIds.dailyMaxTimeInfo)
            }

            is OnMonthlyTimeInfoDemand -> {
                analyticsManager.trackLimitTooltip("monthlyMaxTime")
                showLimitModal(IconResIds.monthlyMaxTimeTitle, IconResIds.monthlyMaxTimeInfo)
            }

            is DailyBetInput -> {
                // Longer text is ignored before anything changes, so the field keeps its previous
                // text and value. The cap counts the formatted text, so at most that many digits
                // get through.
                if (action.text.length > 11) return
                val digits = digitsOnly(action.text)
                // Stored before validating so the cross-field checks below see the new amount.
                state.value = state.value.copy(dailyMaxBetSport = digits)

                val dailyState = toValidationState(
                    isDailyBetSportValid(digits, Limits.dailyAmountRange)
                )
                // The monthly field is recomputed from the state's cross check alone, so editing
                // the daily amount can set or clear the monthly error without touching its text.
                val monthlyState = toValidationState(
                    state.value.isMonthlyBetSportInRange()
                )
                // Runs after the store, so a chip lights up once all four values equal a preset
                // and none stays selected when they stop matching.
                val profile = findSelectedProfile()

                // Only the edited field's text is replaced; the partner field keeps its text and
                // takes just the new error state.
                updateState {
                    it.copy(
                        basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(profile),
                        dailyMaxBetSportViewState = it.dailyMaxBetSportViewState.copy(
                            textFieldValue = toCurrencyText(digits),
                            validationMessages = toIndicator(dailyState),
                            fieldState = dailyState
                        ),
                        monthlyMaxBetSportViewState = it.monthlyMaxBetSportViewState.copy(
                            validationMessages = toIndicator(monthlyState),
                            fieldState = monthlyState
                        )
                    )
                }
            }

            is MonthlyBetInput -> {
                // Same steps as DailyBetInput with the daily and monthly roles swapped, under a
                // longer cap.
                if (action.text.length > 13) return
                val digits = digitsOnly(action.text)
                state.value = state.value.copy(monthlyMaxBetSport = digits)

                val monthlyState = toValidationState(
                    isMonthlyBetSportValid(digits, Limits.monthlyAmountRange)
                )
                val dailyState = toValidationState(
                    state.value.isDailyBetBelowMonthly()
                )
                val profile = findSelectedProfile()

                updateState {
                    it.copy(
                        basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(profile),
                        monthlyMaxBetSportViewState = it.monthlyMaxBetSportViewState.copy(
                            textFieldValue = toCurrencyText(digits),
                            validationMessages = toIndicator(monthlyState),
                            fieldState = monthlyState
                        ),
                        dailyMaxBetSportViewState = it.dailyMaxBetSportViewState.copy(
                            validationMessages = toIndicator(dailyState),
                            fieldState = dailyState
                        )
                    )
                }
            }

            is DailyTimeInput -> {
                // Typed in hours: the field shows the digits as typed while the state holds their
                // minutes, so "5" is shown as 5 hours and stored as "300".
                if (action.text.length > 8) return
                val digits = digitsOnly(action.text)
                val minutes = hoursToMinutes(digits)
                // Stored before the checks so the range check and the monthly cross check both
                // work in minutes.
                state.value = state.value.copy(dailyMaxTime = minutes)

                val dailyState = toValidationState(
                    isDailyTimeValid(minutes, Limits.dailyTimeRange)
                )
                val monthlyState = toValidationState(
                    state.value.isMonthlyTimeInRange()
                )
                val profile = findSelectedProfile()

                updateState {
                    it.copy(
                        basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(profile),
                        dailyMaxTimeViewState = it.dailyMaxTimeViewState.copy(
                            textFieldValue = toCountText(digits),
                            validationMessages = toIndicator(dailyState),
                            fieldState = dailyState
                        ),
                        monthlyMaxTimeViewState = it.monthlyMaxTimeViewState.copy(
                            validationMessages = toIndicator(monthlyState),
                            fieldState = monthlyState
                        )
                    )
                }
            }

            is MonthlyTimeInput -> {
                // Mirrors DailyTimeInput for the monthly field, with a cap one character longer.
                if (action.text.length > 9) return
                val digits = digitsOnly(action.text)
                val minutes = hoursToMinutes(digits)
                state.value = state.value.copy(monthlyMaxTime = minutes)

                val monthlyState = toValidationState(
                    isMonthlyTimeValid(minutes, Limits.monthlyTimeRange)
                )
                val dailyState = toValidationState(
                    state.value.isDailyTimeBelowMonthly()
                )
                val profile = findSelectedProfile()

                updateState {
                    it.copy(
                        basicProfiles = BasicProfileLimit.BasicProfileLimitFactory.buildAll(profile),
                        monthlyMaxTimeViewState = it.monthlyMaxTimeViewState.copy(
                            textFieldValue = toCountText(digits),
                            validationMessages = toIndicator(monthlyState),
                            fieldState = monthlyState
                        ),
                        dailyMaxTimeViewState = it.dailyMaxTimeViewState.copy(
                            validationMessages = toIndicator(dailyState),
                            fieldState = dailyState
                        )
                    )
                }
            }

            is LimitsAction.SelectProfile -> applyProfile(action.limit)
            is LimitsAction.ClearFields -> updateState {
                // Only dismisses the info modal; field values and errors stay as they are.
                it.copy(modalViewState = null)
            }
        }
    }

    /**
     * A null list is ignored and keeps any profiles loaded before. A non-null list, even an empty
     * one, replaces them and resets the form to the amateur level, discarding values typed so far.
     */
    fun setProfiles(profiles: List<CustomLimitProfile>?) {
        if (profiles != null) {
            customLimitProfiles = profiles
            applyProfile(
                BasicProfileLimit.AmateurBasicProfileLimit(isSelected = true)
            )
        }
    }

    /**
     * LimitsViewModelProvider implements this by building a new view model on every call.
     */
    interface ViewModelBinding {
        fun getViewModel(): LimitsViewModel
    }
}
