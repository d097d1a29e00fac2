/*
 * Checks the PT tax number locally, with the digit count first and then the check digit, before
 * asking the server whether it is still free.
 */
package com.jaldavex.androidsportmodule.features.register.identity

import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.RegisterViewModel
import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The PT tax number (NIF): nine digits whose last one is the modulo-11 check digit of the first
 * eight, not used by another account (pt/register/taxid/available).
 */
class TaxNumberViewModel @Inject constructor(private val registerService: RegisterService) : RegisterViewModel() {

    /**
     * The check digit is read only when checkDigits has passed the value, and a wrong check digit
     * is reported as INVALID_CHAR.
     */
    override fun checkFormat(value: String): FieldValidType = checkDigits(value, LENGTH).let {
        if (it == FieldValidType.VALID && !hasValidCheckDigit(value)) FieldValidType.INVALID_CHAR else it
    }

    /**
     * A null call becomes an error Single. An answer that is false or null gives UNKNOWN.
     */
    override fun checkOnServer(value: String): Single<FieldValidType> =
        (registerService.isTaxIdAvailable(value) ?: Single.error(IllegalStateException("no answer")))
            .subscribeOn(Schedulers.io())
            .map { if (it?.isAvailable == true) FieldValidType.VALID else FieldValidType.UNKNOWN }

    private fun hasValidCheckDigit(value: String): Boolean {
        // Weights run from 9 down to 2 over the first eight digits. For 12345678 the sum is 156,
        // and 156 % 11 = 2, so check = 9 and 123456789 passes. A remainder of 0 or 1 gives check
        // 11 or 10, which maps to 0.
        val sum = (0 until LENGTH - 1).sumOf { (value[it] - '0') * (LENGTH - it) }
        val check = 11 - sum % 11
        return (value[LENGTH - 1] - '0') == if (check >= 10) 0 else check
    }

    private companion object {
        const val LENGTH = 9
    }
}
