/*
 * Copies the username availability check into the domain type, moving isAvailable to
 * isPseudoAvailable.
 */
package register.mapper

import app.account.UsernameAvailable
import com.jaldavex.feature.register.data.api.dto.UsernameAvailableDto

class UsernameAvailableMapper {
    fun toDomain(dto: UsernameAvailableDto): UsernameAvailable {
        return UsernameAvailable(
            isPseudoAvailable = dto.isAvailable,
            suggestions = dto.suggestions
        )
    }
}
