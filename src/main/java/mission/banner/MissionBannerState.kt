/*
 * Defines the two banner view states that the mapper produces and the component renders. Regular
 * carries timer, progression, pending and call-to-action data. Valnofen keeps only the timestamp,
 * text, image and formatted conditions. The defaults describe an empty banner: Gone text, no
 * image, zero counts and empty strings.
 */
package mission.banner

import betting2.Visibility

sealed interface MissionBannerState {

    /**
     * Banner state for zennoza, zennoza child, regular and star missions.
     */
    data class Regular(
        val endLocalTimestamp: Long = 0,
        val timer: MissionTimer = MissionTimer.InProgress(),
        val text: Visibility = Visibility.Gone,
        val imageUrl: String? = null,
        val segmentCount: Int = 0,
        val progression: Int = 0,
        val pendingProgression: Int = 0,
        val isPendingLabelVisible: Boolean = false,
        val minOdds: String = "",
        val minStake: String = "",
        val minSelectionsCount: Int? = null,
        val ctaLabel: Visibility = Visibility.Gone
    ) : MissionBannerState

    data class Valnofen(
        val endLocalTimestamp: Long = 0,
        val text: Visibility = Visibility.Gone,
        val imageUrl: String? = null,
        val minOdds: String = "",
        val minStake: String = "",
        val minSelectionsCount: Int? = null
    ) : MissionBannerState
}
