/*
 * Maps a VerificationScope to the ScopeTypeDto of the same name, one branch for each of its three
 * values.
 */
package register.mapper

import app.account.VerificationScope
import registerdata.ScopeTypeDto

class ScopeMapper {
    fun toDto(model: VerificationScope): ScopeTypeDto =
        when (model) {
            VerificationScope.ALL -> ScopeTypeDto.ALL
            VerificationScope.IDENTITY -> ScopeTypeDto.IDENTITY
            VerificationScope.ADDRESS -> ScopeTypeDto.ADDRESS
        }
}
