/*
 * Lists the navigation actions that the account menu and exclusion screens call, each starting
 * from the calling Activity, or from a Context for openGarriRio and openPublicWebPage. Callers
 * only say where to go and the implementation decides how each screen opens.
 */
package account

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import gallenex.LegalDocument

/**
 * The screens that the account and exclusion flows open; the app implements it in ExclusionNavigator.
 */
interface MyAccountNavigator {
    fun openSelfExclusionPl(activity: Activity)

    /**
     * The url is handed over as given; this interface does not check or build it.
     */
    fun openWithdraw(activity: Activity, url: String)

    fun openDeposit(activity: Activity)

    fun openChatbot(activity: Activity)

    fun openMyAccountWithFlags(activity: Activity)

    fun openHome(activity: Activity)

    fun openDocuments(activity: Activity)

    fun openAccountClosure(activity: Activity)

    fun openBehaviorFlow(activity: Activity)

    fun openGarriRio(context: Context)

    fun openGarriRioExclusion(activity: Activity)

    /**
     * The ExclusionReason chosen on the calling screen travels with the navigation, as it does for
     * openTemporarySelfExclusion.
     */
    fun openTemporaryAccountClosure(activity: Activity, reason: ExclusionReason)

    fun openPaymentMethods(activity: Activity)

    fun openLimits(activity: Activity)

    fun openIcje(activity: Activity)

    fun openGarriRioLimits(activity: Activity)

    fun openTemporarySelfExclusion(activity: Activity, reason: ExclusionReason)

    fun openSelfExclusion(activity: Activity)

    fun openChat(activity: Activity)

    fun openPersonalInformation(activity: Activity)

    fun openJustifiedSelfExclusion(activity: Activity)

    fun openContentCenter(activity: Activity)

    fun openMailBox(activity: Activity)

    fun openPromoCode(activity: Activity)

    /**
     * The document is picked by the LegalDocument value; what skipCache and the nullable last
     * argument change is up to the implementation.
     */
    fun openPublicWebPage(context: Context, urlSuffix: LegalDocument, skipCache: Boolean, schoolshipDeletion: String?)

    fun openTransactions(activity: Activity)

    fun openSettings(activity: Activity)

    fun showRgpdPrivacyCenter(activity: Activity)

    fun openActivityDashboard(activity: Activity)

    fun openReferral(activity: Activity)

    fun openNotificationPreferences(activity: Activity)
}
