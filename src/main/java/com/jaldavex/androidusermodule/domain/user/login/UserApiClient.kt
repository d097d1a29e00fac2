/*
 * Wraps a Retrofit-built UserService so callers get account reactivation and registration calls as
 * RxJava Singles. The service proxy is created from the injected named Retrofit instance the first
 * time any method uses it. The three reactivation steps pass their request through unchanged.
 * register builds the request body itself, picks one of two endpoints and converts the response
 * DTO to its domain form.
 */
package com.jaldavex.androidusermodule.domain.user.login

import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountRequest
import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountResponse
import com.jaldavex.androidusermodule.domain.register.PartnerData
import com.jaldavex.androidusermodule.domain.register.RegisterModel
import com.jaldavex.androidusermodule.domain.register.RegisterRequest
import com.jaldavex.androidusermodule.domain.register.model.RegisterResponse
import com.jaldavex.androidusermodule.domain.register.model.toDomain
import io.reactivex.Single
import core.device.info.identity.DeviceIdentifier
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit

class UserApiClient @Inject constructor(
    @Named("globalRetrofit") private val retrofit: Retrofit,
    private val deviceIdentifier: DeviceIdentifier
) {

    /**
     * Lazy, so Retrofit.create runs on first use rather than at injection. The default lazy mode
     * is synchronized, so concurrent first calls share one proxy.
     */
    private val userService: UserService by lazy {
        retrofit.create<UserService>(UserService::class.java)
    }

    fun reactivateStep1(reactivationAccountRequest: ReactivationAccountRequest): Single<ReactivationAccountResponse> =
        userService.reactivateStep1(reactivationAccountRequest)

    fun reactivateStep2(reactivationAccountRequest: ReactivationAccountRequest): Single<ReactivationAccountResponse> =
        userService.reactivateStep2(reactivationAccountRequest)

    fun reactivateStep3(reactivationAccountRequest: ReactivationAccountRequest): Single<ReactivationAccountResponse> =
        userService.reactivateStep3(reactivationAccountRequest)

    fun register(
        registerModel: RegisterModel,
        partnerData: PartnerData?,
        isPt: Boolean
    ): Single<RegisterResponse> {
        // The device id is read again on every call, not cached, and is sent with the model and
        // the partner data, which may be null.
        return RegisterRequest(
            registerModel,
            partnerData,
            deviceIdentifier.getDeviceId()
        ).let {
            // isPt = true posts to pt/register/User, otherwise to Register/User. Both return the
            // same DTO type, so one map to the domain model covers both.
            if (isPt) userService.registerPt(it)
            else userService.register(it)
        }.map { it.toDomain() }
    }

}
