package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import com.jaldavex.feature.register.domain.R
import io.reactivex.Observable
import referral.Referral
import app.session2.SessionManager
import app.account.ValidationResult

internal class ReferralCodeUseCase(private val appContext: Context,
                                   private val referralRepository: SessionManager,
                                   private val validateFieldFormatUseCase: FieldFormatValidator) {
  fun validate(referralCode: String): Observable<ValidationResult> {
    // Length must be 6 to 20 and match ALPHANUMERIC_REGEX; both length failures share one message.
    val fieldState = validateFieldFormatUseCase.validate(referralCode,
        FieldFormatValidator.ValidationParams(
            minLength = 6,
            minLengthErrorMessage = appContext.getString(R.string.referral_code_invalid),
            maxLength = 20,
            maxLengthErrorMessage = appContext.getString(R.string.referral_code_invalid),
            regex = RegisterRegexes.ALPHANUMERIC_REGEX))

    val errorResult = ValidationResult.Error(
        displayError = true,
        errorMessage = appContext.getString(R.string.referral_code_required))

    // Only an isLoading field state triggers the remote check; a stream error or Referral.Failed
    // becomes errorResult instead of failing.
    return if (fieldState.isLoading) {
      referralRepository.removeSession(referralCode)
          .map {
            when (it) {
              Referral.Failed -> errorResult
              Referral.Invalid -> ValidationResult.Invalid
              is Referral.LimitReached -> ValidationResult.LimitReached
              is Referral.Valid -> ValidationResult.Valid
            }
          }
          .onErrorReturn { errorResult }
          .toObservable()
          .startWith(ValidationResult.Pending)
    } else {
      // A format failure keeps the field's displayError and uses an empty message when none is
      // given.
      val validationResult = when {
        fieldState.isValid -> ValidationResult.Valid
        else               -> ValidationResult.Error(fieldState.displayError, fieldState.errorMessage ?: "")
      }
      // Pending always comes before the single result, as in the remote branch.
      Observable.just(validationResult).startWith(ValidationResult.Pending)
    }
  }
}
