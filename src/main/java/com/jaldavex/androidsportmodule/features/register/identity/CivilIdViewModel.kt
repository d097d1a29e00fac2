/*
 * Checks the PT civil id: the format is checked locally by digit count, and then availability is
 * checked on the server.
 */
package com.jaldavex.androidsportmodule.features.register.identity

import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.RegisterViewModel
import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The PT civil id number: [LENGTH] digits, not used by another account (pt/register/civilid/available). */
class CivilIdViewModel @Inject constructor(private val registerService: RegisterService) : RegisterViewModel() {

    override fun checkFormat(value: String): FieldValidType = checkDigits(value, LENGTH)

    /**
     * A null call becomes an error Single. An answer whose isAvailable is false or null gives
     * UNKNOWN, not VALID.
     */
    override fun checkOnServer(value: String): Single<FieldValidType> =
        (registerService.isCivilIdAvailable(value) ?: Single.error(IllegalStateException("no answer")))
            .subscribeOn(Schedulers.io())
            .map { if (it?.isAvailable == true) FieldValidType.VALID else FieldValidType.UNKNOWN }

    private companion object {
        /**
         * The exact digit count passed to checkDigits.
         */
        const val LENGTH = 8
    }
}
