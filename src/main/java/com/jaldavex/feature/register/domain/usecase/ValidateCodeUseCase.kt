/*
 * Checks a promo code locally, rejecting blank input or a length outside 3 to 15 characters. Only
 * codes that pass go to the repository.
 */
package com.jaldavex.feature.register.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import io.reactivex.Single
import javax.inject.Inject
import app.promo.ErrorType
import app.promo.PromoError
import promocodedomain.PromoCodeRepository

class ValidateCodeUseCase @Inject constructor(private val repository: PromoCodeRepository) {

    fun validateCode(code: String): Single<Result<Unit, PromoError>> =
        when {
            // The blank check runs first, so whitespace-only input gets NO_VALUE. The length
            // checks count whitespace, so "  ab" has length 4 and reaches the repository.
            code.isBlank() -> Single.just(Err(PromoError(ErrorType.NO_VALUE)))
            code.length < 3 -> Single.just(Err(PromoError(ErrorType.TOO_SHORT)))
            code.length > 15 -> Single.just(Err(PromoError(ErrorType.TOO_LONG)))
            else -> repository.checkPromoCode(code).onErrorReturn {
                Err(PromoError(ErrorType.UNKNOWN))
            }
        }

}
