/*
 * Models a competition as a sealed interface with two variants sharing id, name, country code,
 * sport id and an optional date.
 */
package sport.model

import java.util.Date

sealed interface Competition {
    val id: Long
    val name: String
    val countryCode: String
    val sportId: String
    val date: Date?

    data class Single(
            override val id: Long,
            override val name: String,
            override val countryCode: String,
            override val sportId: String,
            override val date: Date?,
            val displayImage: Boolean,
            val logoUrl: String
    ) : Competition

    /**
     * Because the interface is sealed, a when on Competition can cover Single and Multi without an
     * else branch.
     */
    data class Multi(
            override val id: Long,
            override val name: String,
            override val countryCode: String,
            override val sportId: String,
            override val date: Date?,
            val multiCompetitionCode: String
    ) : Competition
}
