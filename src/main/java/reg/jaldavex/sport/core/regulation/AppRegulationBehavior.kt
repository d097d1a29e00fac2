package reg.jaldavex.sport.core.regulation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import build.constants.AppRegulation
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.R
import feature.tutorial.regulation.TutorialAvailability
import shared.common.util.date.DateHelper

/**
 * The legacy sport screens' regulation behaviour for the app's regulation. The reality check
 * reminder belongs to the Portuguese responsible-gaming flows (GarriRio).
 */
class AppRegulationBehavior(
    private val regulation: AppRegulation,
    private val dateHelper: DateHelper,
    private val tutorialAvailability: TutorialAvailability,
) : RegulationBehavior {

    override fun isRealityCheckEnabled(): Boolean = regulation == AppRegulation.PT

    /** The tutorial's steps show contestant images, which only some regulations have. */
    override fun isFirstBetTutorialAllowed(): Boolean = tutorialAvailability.isTutorialEnabled()

    /**
     * Tells the time spent since login; the user continues or logs out.
     */
    override fun showRealityCheckDialog(userManager: SessionManager, activity: Activity, realityCheckData: RealityCheckData) {
        val minutes = realityCheckData.spentTime(dateHelper)
        val unit = activity.getString(if (minutes > 1) R.string.minutes else R.string.minute)
        AlertDialog.Builder(activity)
            .setMessage("${activity.getString(R.string.realityCheck_message)} $minutes $unit")
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.LOGOUT) { _, _ -> userManager.logout() }
            .show()
    }
}
