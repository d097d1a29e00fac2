/*
 * Runs the birthdate step of a consent digest. It holds a DigestBirthdateViewState, masks and
 * validates typed digits, and keeps the valid date as a UTC timestamp string for submission.
 * onAction sends each view action to its handler. LoadBirthdate calls skipDigestUseCase,
 * SubmitBirthdate calls the acknowledge use case, and DismissModal hides the modal. Both coroutine
 * paths lock the buttons first, then pass the result to the shared DigestViewModel and map it to a
 * modal. formattedBirthdate is written by input handling and read by submit, so a submit sends
 * whatever the latest keystroke left there.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import birthdate.BirthdateResult
import birthdate.BirthdateValidationError
import birthdate.ui.BirthdateMaskTransformation
import birthdate.ui.BirthdateViewState
import dateofbirth.DateOfBirthValidator
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.text.MaskTint
import com.jaldavex.feature.login.domain.usecase.digest.AcknowledgeDigestUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewAction.BirthdateChanged
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewAction.DismissModal
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewAction.LoadBirthdate
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewAction.SubmitBirthdate
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.getError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import loginresources.R
import app.account.data.Birthdate
import app.account.data.ConsentStep
import app.account.data.DigestError
import app.account.data.OnboardingRequirement
import betting2.Visibility
import betting2.map
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BirthdateDigestViewModel @AssistedInject constructor(
    private val appContext: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val validateBirthdateUseCase: DateOfBirthValidator,
    private val validateDigestBirthdateUseCase: AcknowledgeDigestUseCase,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val digestViewStateConverter: DigestUiStateMapper,
) : ScopedViewModel<DigestBirthdateViewState, Nothing>(
    appContext,
    DigestBirthdateViewState(
        birthdateViewState = BirthdateViewState(
            placeholderText = appContext.getString(R.string.ob_birthdate_placeholder).uppercase(),
        ),
    ),
) {
    /**
     * Stays null until validation yields a date. It goes back to null whenever a later input has
     * no date, because `date?.format()` short-circuits, so stale dates are not kept.
     */
    private var formattedBirthdate: String? = null

    /**
     * Resolved once, while the view model is built. The cast throws ClassCastException if
     * requireDigest returns any other ConsentStep subtype.
     */
    private val digestInput = digestViewModel.requireDigest(ConsentStep.BirthdateStep("", false)).let {
        it as ConsentStep.BirthdateStep
    }

    // region lifecycle

    override fun onCreateHook() {
        // The parent hook runs first; then the skip control is built from digestInput.
        super.onCreateHook()
        updateState {
            it.withDigestConverted()
        }
    }

    private fun DigestBirthdateViewState.withDigestConverted() =
        copy(skipViewState = digestViewStateConverter.buildDigestModal(digestInput))

    // endregion

    // region skip

    private fun skipDigest() {
        // Only the modal changes. Buttons and input are left as they are.
        updateState { it.withSkipped() }
    }

    private fun DigestBirthdateViewState.withSkipped(): DigestBirthdateViewState {
        return copy(
            modalViewState = Visibility.Gone
        )
    }

    // endregion

    // region submit
    private fun loadBirthdate() {
        // Applied before the coroutine starts, so the user cannot tap submit or skip twice while
        // the request runs.
        updateState { it.withLoading() }

        viewModelScope.launch {
            val result = skipDigestUseCase.submitDigest(
                digestInput.id,
                OnboardingRequirement.BIRTHDATE
            )
            // The shared DigestViewModel sees the result before this screen rebuilds its own state
            // from it.
            digestViewModel.handleResult(result)
            // Submit stays disabled after this call whatever the result. The skip control is
            // rebuilt from digestInput, which clears its loading flag.
            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = false),
                    skipViewState = digestViewStateConverter.buildDigestModal(digestInput),
                    modalViewState = Visibility.visibilityOf(
                        digestViewStateConverter.mapResultToModal(result)
                    )
                )
            }
        }.trackDestroyJob()
    }

    private fun DigestBirthdateViewState.withLoading() =
        copy(
            submitViewState = DigestButtonViewState(enabled = false),
            skipViewState = Visibility.visibilityOf(DigestButtonViewState(enabled = false, loading = true))
        )

    /**
     * Unlike loadBirthdate, the spinner goes on submit while skip is only disabled.
     */
    private fun submitBirthdate() {
        updateState { it.withSubmitting() }

        viewModelScope.launch {
            // With no valid date stored, the use case is not called. Instead a DigestSubmitError
            // Err is built, so the missing date still goes through handleResult and the modal
            // mapping like any other failure.
            val consentResult = formattedBirthdate?.let {
                validateDigestBirthdateUseCase.acknowledgeDigest(Birthdate(digestInput.id, it))
            } ?: Err(
                DigestError.DigestSubmitError(
                    IllegalStateException("Date to submit should not be null")
                )
            )
            digestViewModel.handleResult(consentResult)
            updateState {
                // Both buttons are re-enabled on success and on failure alike. Skip is rebuilt
                // through its Visibility map rather than replaced.
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = true, loading = false),
                    skipViewState = it.skipViewState.map { DigestButtonViewState(enabled = true, loading = false) },
                    modalViewState = Visibility.visibilityOf(
                        digestViewStateConverter.mapResultToModal(consentResult)
                    )
                )
            }
        }.trackDestroyJob()
    }

    private fun DigestBirthdateViewState.withSubmitting() =
        copy(
            submitViewState = DigestButtonViewState(enabled = false, loading = true),
            skipViewState = skipViewState.map { DigestButtonViewState(enabled = false, loading = false) }
        )

    // endregion


    private fun onBirthdateChanged(action: BirthdateChanged) {
        // Only digits reach the mask and validator. For example, typed "01/02/1990" becomes
        // "01021990".
        val text = action.textFieldValue.text.filter { it.isDigit() }
        if (!TextUtils.isDigitsOnly(text)) {
            formattedBirthdate = null
            updateState { it.clearInputError() }
            return
        }
        // The field keeps the raw TextFieldValue, cursor included, so what is shown is not altered
        // by the digit filtering.
        updateState { it.withInputText(action) }
        // The mask is applied with NoTint only to get the separated text the validator expects;
        // its styling is discarded.
        val birthdateWithSeparator =
            BirthdateMaskTransformation(MaskTint.NoTint)
                .applyMask(text)
                .text
        // The validator returns both an Ok/Err outcome and an optional date. The state update uses
        // the outcome, and the stored string uses the date.
        val validationResult = validateBirthdateUseCase.validate(birthdateWithSeparator)
        updateState { it.withValidation(validationResult) }
        formattedBirthdate = validationResult.date?.format()
    }

    private fun DigestBirthdateViewState.clearInputError() =
        copy(
            submitViewState = DigestButtonViewState(enabled = false)
        )

    private fun DigestBirthdateViewState.withInputText(action: BirthdateChanged) =
        copy(birthdateViewState = birthdateViewState.copy(fieldValue = action.textFieldValue))

    private fun DigestBirthdateViewState.withValidation(birthdateResult: BirthdateResult): DigestBirthdateViewState {
        // Only an Ok result enables submit, and it clears any earlier error message.
        val newBirthdateViewState = if (birthdateResult.validationResult.isOk) {
            birthdateViewState.withDefaultInput()
        } else {
            when (birthdateResult.validationResult.getError() as? BirthdateValidationError) {
                // Input that is still too short, or an error of another type, shows the default
                // field with no message, so a half-typed date is not flagged as wrong.
                BirthdateValidationError.TOO_SHORT, null -> {
                    birthdateViewState.withDefaultInput()
                }
                BirthdateValidationError.INVALID_AGE -> {
                    val message = appContext.getString(
                        ui.R.string.ob_birthdate_invalid_date
                    )
                    birthdateViewState.withInputError(message)
                }
                BirthdateValidationError.UNDERAGE -> {
                    val message = appContext.getString(
                        ui.R.string.ob_birthdate_underage
                    )
                    birthdateViewState.withInputError(message)
                }
            }
        }

        return copy(
            birthdateViewState = newBirthdateViewState,
            submitViewState = DigestButtonViewState(
                enabled = birthdateResult.validationResult.isOk
            )
        )
    }

    /**
     * Puts the field into the error state with exactly one message, replacing any earlier one.
     */
    private fun BirthdateViewState.withInputError(errorMessage: String) =
        copy(
            state = InputFieldState.ERROR,
            validationMessages = persistentListOf(
                ValidationMessage(
                    text = errorMessage,
                    style = StepIndicatorState.ERROR
                )
            )
        )

    private fun BirthdateViewState.withDefaultInput() =
        copy(
            state = InputFieldState.DEFAULT,
            validationMessages = persistentListOf()
        )

    /**
     * Single entry point from the UI. The `when` is exhaustive over the four actions, so a new
     * action type must be handled here to compile.
     */
    fun onAction(action: DigestBirthdateViewAction) {
        when (action) {
            is BirthdateChanged -> onBirthdateChanged(action)
            is LoadBirthdate -> loadBirthdate()
            is SubmitBirthdate -> submitBirthdate()
            is DismissModal -> skipDigest()
        }
    }

    companion object {
        private fun Date.format(): String =
            dateFormat.format(this)

        /**
         * Built on first use and reused after. The 'Z' is a quoted literal, not an offset, so the
         * time zone is set to UTC to make the text true. For example, midnight UTC on 1 Jan 1990
         * formats as "1990-01-01T00:00:00Z".
         */
        private val dateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }

    /**
     * The caller supplies the DigestViewModel; every other constructor argument is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            digestViewModel: DigestViewModel,
        ): BirthdateDigestViewModel
    }
}
