package app.session.mapping

import com.jaldavex.feature.data.api.dto.SessionActivityDto
import sessionmodel.SessionActivity

class SessionActivityMapper {
    /**
     * Only the status field is carried over from the DTO.
     */
    fun toSessionActivity(dto: SessionActivityDto): SessionActivity {
        return SessionActivity(
            status = dto.status,
        )
    }
}
