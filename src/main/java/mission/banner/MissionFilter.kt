package mission.banner

import com.jaldavex.core.challenge.domain.model.Mission

/**
 * Picks the missions a screen's mission banner may show.
 */
fun interface MissionFilter {
    fun matches(mission: Mission): Boolean
}
