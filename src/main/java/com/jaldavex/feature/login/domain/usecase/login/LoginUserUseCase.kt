/*
 * Completes a login by waiting up to one second for the first authentication event, invalidating
 * feature flips, refreshing personal information and then building a User from both, which is
 * stored as a LoggedInSession. The result is Ok with that User, or Err if no event arrives in time
 * or the refresh fails; on either Err path no session is set.
 */
package com.jaldavex.feature.login.domain.usecase.login

import account.ErrorCode
import account.LoggedInSession
import com.jaldavex.core.authentication.domain.usecase.GetClaim
import com.jaldavex.core.meldalio.domain.usecase.InvalidateFeatureFlipsUseCase
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.tracking2.TrackingParameter

public class LoginUserUseCase(
    private val userManager: SessionManager,
    private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val getClaimUseCase: GetClaim,
    private val invalidateFeatureFlipsUseCase: InvalidateFeatureFlipsUseCase
) {

    public suspend operator fun invoke(): Result<User, Any> {
        // Only the first event is taken; if none comes within one second, or it is null, the
        // method returns Err before invalidating anything.
        val loginValidatedInfo = withTimeoutOrNull(1.seconds) {
            observeLoginValidatedInfoUseCase.authenticationEvents().first()
        } ?: return Err(IllegalStateException("Login validated info must not be null"))
        invalidateFeatureFlipsUseCase.invalidate()
        // map runs the block only on Ok, so a failed refresh passes its error through unchanged;
        // an Err from the claim lookup leaves currency null.
        return fetchPersonalInformationUseCase.refresh().map { personalInformation ->
            val user = User(
                userId = loginValidatedInfo.userId,
                username = ProtectedPropertyJson(personalInformation.username),
                email = ProtectedPropertyJson(personalInformation.email),
                firstName = personalInformation.firstName,
                currency = getClaimUseCase
                    .invoke(TrackingParameter.CURRENCY_CODE)
                    .get() as String?,
                isRestrictedAccess = loginValidatedInfo.isRestrictedAccess,
                registerCode = ErrorCode.OK
            )
            userManager.setSession(
                LoggedInSession(user)
            )
            user
        }
    }
}
