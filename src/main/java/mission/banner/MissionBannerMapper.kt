/*
 * Turns a domain Mission into a banner view state, or into null when its display type has no
 * banner. toViewState first reads and formats the values both banner kinds share, using defaults
 * for missing display data. It then picks the state subtype by display type. The private text
 * builder supplies the banner text for both subtypes, and the injected state mapper supplies the
 * timer for the Regular case only.
 */
package mission.banner

import app.challenges.ChallengeStatus
import mission.DisplayType
import app.extensions.replaceNbsp
import app.format.OddsFormatter
import app.money.RegulatedAmountFormatter
import betting2.Visibility
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import mission.banner2.MissionBannerStateMapper

class MissionBannerMapper(
    private val challengeMinimumStakeFormatter: RegulatedAmountFormatter,
    private val regularMissionHeaderConverter: MissionBannerStateMapper
) {
    /**
     * A null display, or a type outside the five handled here, returns null, so callers must
     * handle a mission with no banner.
     */
    fun toViewState(mission: Mission): MissionBannerState? {
        val titleValue = mission.display?.card?.ctaTitle
        val conditions = mission.display?.conditions
        // A missing quantity or pending value becomes 0, which gives an empty segment bar and a
        // hidden pending label.
        val quantity = mission.display?.card?.quantity ?: 0
        val bannerImageUrl = mission.display?.images?.banner
        // A missing minOdds or minStake is still formatted from 0.0 rather than left out.
        // minSelectionsCount is the only condition passed on as nullable.
        val minOdds = OddsFormatter.formatOdds(conditions?.minOdds ?: 0.0)
        val minStake = challengeMinimumStakeFormatter.format(conditions?.minStake ?: 0.0)
        val minSelectionsCount = conditions?.minSelectionsCount
        // Pending drives both pendingProgression and the label flag: pending 2 makes the label
        // visible, and pending 0 hides it.
        val pending = mission.display?.card?.pending ?: 0

        // Zennoza and Zennoza child share the Regular state with regular and star missions. Only
        // the text source differs, and buildBannerImage chooses it.
        return when (mission.display?.type) {
            // An empty or missing ctaTitle gives Visibility.Gone for the call-to-action rather
            // than an empty visible label.
            DisplayType.REGULAR,
            DisplayType.STAR,
            DisplayType.MISSION_ZENNOZA,
            DisplayType.MISSION_ZENNOZA_CHILD -> MissionBannerState.Regular(
                endLocalTimestamp = mission.endLocalTimestamp,
                timer = regularMissionHeaderConverter.toBannerState(
                    mission.status,
                    mission.endLocalTimestamp
                ),
                text = buildBannerImage(mission.display, mission.status),
                imageUrl = bannerImageUrl,
                segmentCount = quantity,
                progression = mission.display?.card?.progress ?: 0,
                pendingProgression = pending,
                isPendingLabelVisible = pending > 0,
                minOdds = minOdds,
                minStake = minStake,
                minSelectionsCount = minSelectionsCount,
                ctaLabel = titleValue?.takeIf(String::isNotEmpty)?.let { Visibility.Visible(AnnotatedStringState(it.toString())) }
                    ?: Visibility.Gone,
            )

            // Valnofen uses the same formatted conditions but takes no timer or progression from
            // the mission.
            DisplayType.VALNOFEN -> MissionBannerState.Valnofen(
                endLocalTimestamp = mission.endLocalTimestamp,
                text = buildBannerImage(mission.display, mission.status),
                imageUrl = bannerImageUrl,
                minOdds = minOdds,
                minStake = minStake,
                minSelectionsCount = minSelectionsCount,
            )

            else -> null
        }
    }

    /**
     * Despite the name, this builds the banner text. Zennoza types use the card title and the
     * others use the subtitle. Each gets the dradalor inline icon after replaceNbsp.
     */
    private fun buildBannerImage(
        display: MissionDisplay?,
        status: ChallengeStatus
    ): Visibility {
        // A null display makes both card and type null. That falls through to the else branch and
        // returns Gone.
        val card = display?.card
        return when (display?.type) {
            DisplayType.MISSION_ZENNOZA,
            DisplayType.MISSION_ZENNOZA_CHILD,
            -> card?.title
                ?.let { title ->
                    Visibility.Visible(AnnotatedStringState(title.replaceNbsp(), embeddedImages = dradalorIconContent()))
                }
                ?: Visibility.Gone

            // Regular and star missions hide the subtitle once the status is FINISHED. Valnofen
            // shows it whatever the status.
            DisplayType.REGULAR,
            DisplayType.STAR,
            -> if (status != ChallengeStatus.FINISHED) {
                // A null subtitle also yields Gone, even when the status is not FINISHED.
                card?.subtitle
                    ?.let { subtitle ->
                        Visibility.Visible(AnnotatedStringState(subtitle.replaceNbsp(), embeddedImages = dradalorIconContent()))
                    }
                    ?: Visibility.Gone
            } else Visibility.Gone

            // Valnofen does not check status, so a finished Valnofen mission keeps its subtitle.
            DisplayType.VALNOFEN -> card?.subtitle
                ?.let { subtitle ->
                    Visibility.Visible(AnnotatedStringState(subtitle.replaceNbsp(), embeddedImages = dradalorIconContent()))
                }
                ?: Visibility.Gone

            else -> { Visibility.Gone }
        }
    }
}
