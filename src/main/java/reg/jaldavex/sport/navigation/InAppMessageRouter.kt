/*
 * Routes mission and in-app message actions from the mission feature to app screens. Screens
 * reached through a raw URL or Zenvaza inputs start here from their activity intents. Mission
 * cards go through DeeplinkNavigator with a source payload, and the remaining calls are delegated
 * to JaldavexNavigator.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.mission.MissionNavigator
import mission.DisplayType

/**
 * Implements MissionNavigator. Most calls forward to JaldavexNavigator, while web page and Zenvaza
 * screens are started directly here.
 */
class InAppMessageRouter(
    private val navigator: JaldavexNavigator,
    private val deeplinkNavigator: DeeplinkNavigator,
) : MissionNavigator {
    /**
     * The message center request opens the login screen.
     */
    override fun openMessageCenter(context: Context) = navigator.openLogin(context)

    override fun openHome(activity: Activity) = navigator.openDocumentsHome(activity)

    override fun openMissionWithId(
        activity: Activity,
        url: String,
    ) {
        // PublicWebPageActivity shows the url as given, and openMissionShortcut does the same from
        // any Context.
        activity.startActivity(
            PublicWebPageActivity.createIntent(activity, url),
        )
    }

    override fun openMissionDetails(
        activity: Activity,
        mission: Mission,
    ) {
        // A mission whose display, card or deeplink is null is ignored, so nothing opens.
        val deeplinkUrl = mission.display?.card?.deeplink ?: return

        // "source" is "valnofen" only for VALNOFEN displays and "challenge" otherwise. "missionId"
        // is added only when concreteMissionIdentifier is non-null.
        deeplinkNavigator.handleDeeplink(
            activity = activity,
            deeplink =
                Deeplink(
                    uriString = deeplinkUrl,
                    payload =
                        mutableMapOf(
                            "source" to if (mission.display?.type == DisplayType.VALNOFEN) "valnofen" else "challenge",
                        ).apply {
                            // The map is mutable only so that this optional key can be added after
                            // the source entry.
                            mission.concreteMissionIdentifier?.let { put("missionId", it) }
                        },
                ),
        )
    }

    override fun openMissionShortcut(
        context: Context,
        url: String,
    ) {
        context.startActivity(
            PublicWebPageActivity.createIntent(context, url),
        )
    }

    /**
     * The missionId goes to openMasterMission unchanged.
     */
    override fun openMissionSelection(
        activity: Activity,
        missionId: String,
    ) = navigator.openMasterMission(activity, missionId)

    override fun openZenvazaInputs(
        activity: Activity,
        zenvazaInputs: ZenvazaInputs,
    ) {
        // The ZenvazaInputs object is passed whole to ZenvazaActivity's intent factory.
        activity.startActivity(
            ZenvazaActivity.createIntent(activity, zenvazaInputs),
        )
    }

    /**
     * Mission terms open as the leaderboard screen for the given leaderboardId.
     */
    override fun openMissionTerms(
        activity: Activity,
        leaderboardId: String,
    ) = navigator.openLeaderboard(activity, leaderboardId)
}
