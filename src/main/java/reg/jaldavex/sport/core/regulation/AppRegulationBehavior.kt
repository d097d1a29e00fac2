package reg.jaldavex.sport.core.regulation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import build.constants.AppRegulation
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.R
import feature.tutorial.regulation.TutorialAvailability
import regulation.RegisterRegulationBehavior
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

    /** The national number's mask of the regulation's phone format, without its calling code. */
    override fun phoneMask(): String? =
        RegisterRegulationBehavior(regulation).getPhoneFormat().mask
            .let { if (it.startsWith("+")) it.substringAfter(' ') else it }
            .ifEmpty { null }

    /** The sign-up's phone number step cannot be skipped under any regulation. */
    override fun isMobileRequired(): Boolean = true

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

    /** The French regulation's bank account form asks for the IBAN alone. */
    override fun isIbanOnlyRegulation(): Boolean = regulation == AppRegulation.FR

    /** The regulation's own country for FR, PT and PL; none for CI and COM. */
    override fun defaultIbanCountryCode(): String? = when (regulation) {
        AppRegulation.FR -> "FR"
        AppRegulation.PT -> "PT"
        AppRegulation.PL -> "PL"
        AppRegulation.CI, AppRegulation.COM -> null
    }
}
