/*
 * Describes a virtual-sports-stream widget for one competition, passing the mute flag into the
 * parameter map as a Boolean.
 */
package widget.config

import java.util.Locale

class EvleZaStreamWidgetConfiguration(
    private val competitionId: String,
    private val muted: Boolean
) : BottomSheetConfiguration {
    /**
     * The map is recomputed on each read, so a locale change shows up in the next map.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "virtual-sports-stream",
            "sportRadarCompetitionId" to competitionId,
            "language" to Locale.getDefault().language,
            "isMuted" to muted
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvleZaStreamWidgetConfiguration) return false
        if (competitionId != other.competitionId) return false
        if (muted != other.muted) return false
        return true
    }

    /**
     * On the JVM a Boolean hashes as 1231 for true and 1237 for false, so a muted instance adds
     * 1231 to 31 times the competition ID's hash.
     */
    override fun hashCode(): Int {
        return 31 * competitionId.hashCode() + muted.hashCode()
    }

    override fun toString(): String {
        return "EvleZaStreamWidgetConfiguration(competitionId=$competitionId, isMute=$muted)"
    }
}
