/*
 * Builds domain User objects from the user API response and reduces them to UserData summaries.
 */
package mapping

import account.ErrorCode
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.api.UserResponseV2Dto
import com.jaldavex.user.domain.user.User
import user.UserData

class UserMapper() {
    /**
     * Scans the ErrorCode entries in order, so the first entry with a matching value wins, and a
     * code that matches none yields UNKNOWN_ERROR.
     */
    private fun Int.findErrorByCode(): ErrorCode =
        ErrorCode.values().firstOrNull { this == it.value } ?: ErrorCode.UNKNOWN_ERROR

    /**
     * firstName and isRestrictedAccess are fixed here, not read from the response.
     */
    fun map(dto: UserResponseV2Dto) = User(
        userId = dto.userId,
        username = ProtectedPropertyJson(dto.username),
        email = ProtectedPropertyJson(dto.email),
        firstName = null,
        currency = dto.currency,
        isRestrictedAccess = false,
        registerCode = dto.code.findErrorByCode(),
    )

    /**
     * Keeps only userId and currency and drops every other field.
     */
    fun toSummary(user: User) = UserData(userId = user.userId, currency = user.currency)
}
