/*
 * Runs the registration birthdate step. Raw digits go into inputRelay, pass a filter, are written
 * to the view state, skip revalidation when the text is unchanged, and then go to
 * DateOfBirthValidator. Each result updates the field and the Next button through
 * BirthdateViewStateConverter and, when it carries a date, remembers it. On create, a previously
 * stored server-format date is turned back into raw digits and pushed into the same relay, so the
 * field is prefilled. Next sends the remembered date to the activity view model and emits a
 * navigation effect.
 */
package com.jaldavex.feature.register.ui.birthdate

import analytics.registration.RegistrationAnalytics
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.lifecycle.NavigationAction
import birthdate.BirthdateResult
import birthdate.ui.BirthdateViewState
import com.jaldavex.compose.text.MaskVisualTransformation
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jakewharton.rxrelay2.BehaviorRelay
import compose.text.toTextFieldValue
import dateofbirth.DateOfBirthValidator
import io.reactivex.schedulers.Schedulers
import strings.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The initial state shows the birthdate title string, uppercased, as the field placeholder.
 */
class BirthdateViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateBirthdateUseCase: DateOfBirthValidator,
    private val registerBirthdateViewStateConverter: BirthdateViewStateConverter,
) : BaseRegisterFragment<RegisterBirthdateViewState, RegisterViewEffect>(
    appContext,
    initialState = RegisterBirthdateViewState(
        BirthdateViewState(
            placeholderText = appContext.getString(StringResources.birthdateTitle).uppercase(),
        ),
    ),
) {
    override val stepIndex: Int = RegisterConstants.birthdateLayoutId
    /**
     * Built once and reused by every call to navigateToStep.
     */
    private val navigationAction = NavigationAction.NavigateTo(
        BirthdateNavigation.getBirthdateDestination(),
    )
    /**
     * Stays null until a validation result carries a date; a later result without a date leaves
     * the earlier value in place.
     */
    private var birthdate: Date? = null

    /**
     * Used both to parse the stored date in onCreateHook and to format the chosen date in
     * showFormattedDate, so both directions share one UTC pattern.
     */
    private val serverDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.US,
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Both formats use UTC so reformatting does not shift the day; a stored midnight-UTC date
     * would otherwise show as the previous day in a zone west of UTC.
     */
    private val displayDateFormat = SimpleDateFormat(
        appContext.getString(StringResources.displayDatePattern),
        Locale.getDefault(),
    ).apply {
        isLenient = false
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val birthdateMask = MaskVisualTransformation("##/##/####", maskChar = '#')
    /**
     * Seeded with an empty value and keeps the latest input, so the subscription made in
     * onResumeHook receives the current text, including a prefilled one, as soon as it subscribes.
     */
    private val inputRelay = BehaviorRelay.createDefault(TextFieldValue())

    /**
     * Lets a holder hand out view models through a property; BirthdateViewModelSourceFactory
     * implements it.
     */
    interface BirthdateViewModelSource {
        val viewModel: BirthdateViewModel
    }

    /**
     * Any null step, such as no stored date, leaves the field empty; otherwise the value must
     * match serverDateFormat for parse to return a date.
     */
    override fun onCreateHook() {
        super.onCreateHook()
        activityViewModel?.getDateOfBirth()?.let {
            serverDateFormat.parse(it)?.let { date ->
                displayDateFormat.format(date)?.let { dateString ->
                    birthdateMask.unmask(dateString)?.let { text ->
                        inputRelay.accept(text.toTextFieldValue())
                    }
                }
            }
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/BirthDate")
        // doOnNext runs before distinctUntilChanged, so cursor and selection changes still reach
        // the field, while validation runs only when the text itself changes.
        inputRelay
            .filter(::isEightDigits)
            .doOnNext(::updateTextValue)
            .distinctUntilChanged(::textOf)
            .map(::validateText)
            .subscribeOn(Schedulers.computation())
            .subscribe(::onValidation)
            .addPauseDisposable()
    }

    fun dispatchAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            RegisterSingleFieldViewAction.NextButtonClicked -> showFormattedDate()
            is RegisterSingleFieldViewAction.ValueChanged -> emitInput(action.textFieldValue)
        }
    }

    /**
     * Does nothing until a validation has supplied a date; the date is saved in server format
     * before the navigation effect is emitted.
     */
    private fun showFormattedDate() {
        birthdate?.let {
            activityViewModel?.updateDateOfBirthState(serverDateFormat.format(it))
            navigateToStep()
        }
    }

    private fun emitInput(input: TextFieldValue) = inputRelay.accept(input)

    private fun updateTextValue(value: TextFieldValue) = updateState {
        it.withTextField(value)
    }

    private fun textOf(value: TextFieldValue) = value.text

    /**
     * The validator receives the masked string, so raw digits such as 01022000 are checked as
     * 01/02/2000.
     */
    private fun validateText(textFieldValue: TextFieldValue) = validateBirthdateUseCase.validate(
        birthdateMask.applyMask(textFieldValue.text).text,
    )

    override fun navigateToStep() = emitEffect(RegisterViewEffect.Navigation(navigationAction))

    private fun onValidation(result: BirthdateResult) {
        result.date?.let { birthdate = it }
        updateState { it.applyValidation(result) }
    }

    /**
     * Only the validation outcome reaches the converter; the date is kept separately in
     * onValidation.
     */
    private fun RegisterBirthdateViewState.applyValidation(result: BirthdateResult) =
        registerBirthdateViewStateConverter.applyResult(
            this,
            result.validationResult,
        )

    private fun RegisterBirthdateViewState.withTextField(newValue: TextFieldValue) = copy(
        birthdateViewState = birthdateViewState.copy(fieldValue = newValue),
    )

    // Raw input holds only the digits; the mask adds the separators.
    private fun isEightDigits(value: TextFieldValue) = value.text.length <= 8 && value.text.all { it.isDigit() }

    companion object
}
