/*
 * Validates a referral code as a stream of ValidationResult values that always starts with
 * Pending. The field validator checks the format first. Its resulting state either settles the
 * outcome locally or starts an asynchronous repository lookup, whose Referral answer is mapped
 * onto a result.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import com.jaldavex.feature.register.domain.R
import io.reactivex.Observable
import io.reactivex.Single
import app.referral.Referral
import app.session2.SessionManager
import app.account.ValidationResult

class ReferralCodeUseCase(private val appContext: Context,
                                   private val referralRepository: SessionManager,
                                   private val validateFieldFormatUseCase: FieldFormatValidator) {
  fun validate(referralCode: String): Observable<ValidationResult> {
    // Both length limits use the invalid-code message. The bounds 6 and 20 and the alphanumeric
    // pattern go to the validator, whose returned state picks the branch below.
    val fieldState = validateFieldFormatUseCase.validate(referralCode,
        FieldFormatValidator.Params(
            minimumSize = 6,
            minimumCheckErrorMessage = appContext.getString(R.string.referral_code_invalid),
            maximumSize = 20,
            maximumCheckErrorMessage = appContext.getString(R.string.referral_code_invalid),
            pattern = RegisterRegexes.getAlphanumericRegex()))

    // Built up front and shared by the Unavailable and Empty answers and by any lookup error.
    val errorResult = ValidationResult.Error(
        displayMessage = true,
        errorMessage = appContext.getString(R.string.referral_code_required))

    // Only an isLoading field state triggers the remote check; a stream error or Referral.Unavailable
    // becomes errorResult instead of failing.
    return if (fieldState.isLoading) {
      // For example, a lookup that answers Referral.Invalid emits Pending then Invalid, and a
      // failed lookup or failed cast emits Pending then errorResult.
      validateReferralCode(referralCode)
          .map {
            when (it) {
              Referral.Unavailable, Referral.Empty -> errorResult
              Referral.Invalid -> ValidationResult.Invalid
              is Referral.Enabled -> ValidationResult.LimitReached
              is Referral.Disabled -> ValidationResult.Valid
            }
          }
          .onErrorReturn { errorResult }
          .toObservable()
          .startWith(ValidationResult.Pending)
    } else {
      // No remote call is made here. A valid format gives Valid; otherwise the field's own display
      // flag and message are used, and a null message becomes an empty string.
      val validationResult = when {
        fieldState.isValid -> ValidationResult.Valid
        else               -> ValidationResult.Error(fieldState.displayError, fieldState.errorMessage ?: "")
      }
      Observable.just(validationResult).startWith(ValidationResult.Pending)
    }
  }

  /**
   * Returns the repository's check of the given code (Enabled, Disabled, Unavailable or Invalid),
   * passed through unchanged.
   */
  fun validateReferralCode(referralCode: String): Single<Referral> =
      Single.wrap<Any>(referralRepository.removeSession(referralCode)).cast(Referral::class.java)
}
