package com.jaldavex.androidsportmodule.features.register.identity

import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.RegisterViewModel
import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The PT civil id number: [LENGTH] digits, not used by another account (pt/register/civilid/available). */
class CivilIdViewModel @Inject constructor(private val registerService: RegisterService) : RegisterViewModel() {

    override fun checkFormat(value: String): FieldValidType = when {
        value.isEmpty() -> FieldValidType.EMPTY
        !value.all(Char::isDigit) -> FieldValidType.INVALID_CHAR
        value.length < LENGTH -> FieldValidType.INVALID_SIZE_TOO_SHORT
        value.length > LENGTH -> FieldValidType.INVALID_SIZE_TOO_LONG
        else -> FieldValidType.VALID
    }

    override fun checkOnServer(value: String): Single<FieldValidType> =
        (registerService.isCivilIdAvailable(value) ?: Single.error(IllegalStateException("no answer")))
            .subscribeOn(Schedulers.io())
            .map { if (it?.isAvailable == true) FieldValidType.VALID else FieldValidType.UNKNOWN }

    private companion object {
        const val LENGTH = 8
    }
}
