package com.jaldavex.androidsportmodule.features.register.referral

import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.RegisterViewModel
import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The optional referral (the username of the user who invites): empty is fine, else it must be a
 * known username (Register/Username/Available answers "not available" for a user that exists).
 */
class ReferralViewModel @Inject constructor(private val registerService: RegisterService) : RegisterViewModel() {

    override fun isFieldValid(): Boolean = lastValidity.let { it == null || it == FieldValidType.EMPTY || it == FieldValidType.VALID }

    override fun checkFormat(value: String): FieldValidType = if (value.isEmpty()) FieldValidType.EMPTY else FieldValidType.VALID

    override fun checkOnServer(value: String): Single<FieldValidType> =
        registerService.usernameIsAvailable(value)
            .subscribeOn(Schedulers.io())
            .map { if (it.isUsernameAvailable) FieldValidType.UNKNOWN else FieldValidType.VALID }
}
