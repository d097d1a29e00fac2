package app.session.mapping

import com.jaldavex.feature.data.api.dto.SessionActivityDto
import sessionmodel.SessionActivity

class SessionActivityMapper {
    /**
     * Only the remaining time, in minutes, is carried over from the DTO.
     */
    fun toSessionActivity(dto: SessionActivityDto): SessionActivity {
        return SessionActivity(
            minutes = dto.remainingTime,
        )
    }
}
