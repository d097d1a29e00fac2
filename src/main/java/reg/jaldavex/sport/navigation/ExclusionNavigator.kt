/*
 * Maps every MyAccountNavigator request from the account area to a screen and keeps no state
 * besides the shared JaldavexNavigator. Direct methods build an intent with the target activity's
 * createIntent and start it from the caller's activity. Closure and self-exclusion share
 * ExclusionActivity and TemporaryExclusionActivity, which are told apart by ExclusionType and, for
 * the temporary ones, an ExclusionReason. Deposit mixes the two styles: JaldavexNavigator builds
 * the intent, and this class starts it.
 */
package reg.jaldavex.sport.navigation

import account.MyAccountNavigator
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity
import com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity
import com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity
import com.jaldavex.feature.contentcenter.ui.ContentCenterActivity
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.limits.ui.universe.LimitsActivity
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import com.jaldavex.feature.promocode.ui.PromoCodeActivity
import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.feature.settings.ui.SettingsActivity
import exclusion.model.ExclusionType
import gallenex.LegalDocument

/**
 * Implements MyAccountNavigator: most screens start their activity directly, while chat, home,
 * behavior flow, Icje, public web pages and the Rgpd privacy center go through JaldavexNavigator.
 */
class ExclusionNavigator(private val navigator: JaldavexNavigator) : MyAccountNavigator {
    override fun openSelfExclusionPl(activity: Activity) {
        activity.startActivity(SelfExclusionPlActivity.createIntent(activity))
    }

    /**
     * The url is passed to WithdrawActivity.createIntent unchanged, with no check made on it here.
     */
    override fun openWithdraw(activity: Activity, url: String) {
        activity.startActivity(WithdrawActivity.createIntent(activity, url))
    }

    override fun openDeposit(activity: Activity) {
        // The intent is built by JaldavexNavigator but started on the given activity, so the
        // deposit screen is launched from the caller.
        activity.startActivity(navigator.createDepositIntent(activity))
    }

    /**
     * openChatbot and openChat are separate JaldavexNavigator calls, and each is delegated with
     * the activity unchanged.
     */
    override fun openChatbot(activity: Activity) {
        navigator.openChatbot(activity)
    }

    override fun openMyAccountWithFlags(activity: Activity) {
        activity.startActivity(MyAccountActivity.createIntent(activity).apply {
            // CLEAR_TOP finishes any screens stacked above an existing MyAccountActivity in the
            // task, so My Account ends on top instead of being pushed again. NO_ANIMATION skips
            // the transition.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        })
    }

    override fun openHome(activity: Activity) {
        // Clears the screens above the home screen; ReferralNavigator.openHomeFlow does not.
        navigator.openPopular(activity, true)
    }

    /**
     * Starts DocumentsHomeActivity directly, while AccountNavigator and ReferralNavigator reach
     * documents through JaldavexNavigator.openDocumentsHome.
     */
    override fun openDocuments(activity: Activity) {
        activity.startActivity(DocumentsHomeActivity.createIntent(activity))
    }

    /**
     * Account closure and openSelfExclusion open the same ExclusionActivity, and only the
     * ExclusionType differs: ACCOUNT_CLOSURE here and SELF_EXCLUSION there.
     */
    override fun openAccountClosure(activity: Activity) {
        activity.startActivity(
            ExclusionActivity.createIntent(
                activity,
                ExclusionType.ACCOUNT_CLOSURE
            )
        )
    }

    /**
     * The activity here is always non-null, unlike AccountNavigator.openPokerBehaviorFlow, which
     * may pass null after its safe cast.
     */
    override fun openBehaviorFlow(activity: Activity) {
        navigator.openBehaviorFlow(activity)
    }

    /**
     * GarriRio has three entry points. This one takes a Context and goes through
     * JaldavexNavigator, while openGarriRioExclusion and openGarriRioLimits start their activities
     * here directly.
     */
    override fun openGarriRio(context: Context) {
        navigator.openGarriRio(context)
    }

    override fun openGarriRioExclusion(activity: Activity) {
        activity.startActivity(GarriRioExclusionActivity.createIntent(activity))
    }

    /**
     * TemporaryExclusionActivity receives the type together with the caller's ExclusionReason.
     * openTemporarySelfExclusion passes the same kind of reason with SELF_EXCLUSION instead of
     * ACCOUNT_CLOSURE.
     */
    override fun openTemporaryAccountClosure(activity: Activity, reason: ExclusionReason) {
        activity.startActivity(
            TemporaryExclusionActivity.createIntent(
                activity,
                ExclusionType.ACCOUNT_CLOSURE,
                reason
            )
        )
    }

    override fun openPaymentMethods(activity: Activity) {
        activity.startActivity(PaymentMethodsActivity.createIntent(activity))
    }

    /**
     * Starts the same LimitsActivity that AccountNavigator.openPokerLimits starts, here from an
     * Activity.
     */
    override fun openLimits(activity: Activity) {
        activity.startActivity(LimitsActivity.createIntent(activity))
    }

    /**
     * SettingsNavigator also delegates openIcje to JaldavexNavigator, but passes a Context instead
     * of an Activity.
     */
    override fun openIcje(activity: Activity) {
        navigator.openIcje(activity)
    }

    override fun openGarriRioLimits(activity: Activity) {
        activity.startActivity(GarriRioLimitsActivity.createIntent(activity))
    }

    override fun openTemporarySelfExclusion(activity: Activity, reason: ExclusionReason) {
        activity.startActivity(
            TemporaryExclusionActivity.createIntent(
                activity,
                ExclusionType.SELF_EXCLUSION,
                reason
            )
        )
    }

    override fun openSelfExclusion(activity: Activity) {
        activity.startActivity(
            ExclusionActivity.createIntent(
                activity,
                ExclusionType.SELF_EXCLUSION
            )
        )
    }

    override fun openChat(activity: Activity) {
        navigator.openChat(activity)
    }

    override fun openPersonalInformation(activity: Activity) {
        activity.startActivity(PersonalInformationActivity.createIntent(activity))
    }

    /**
     * JustifiedSelfExclusionActivity and SelfExclusionPlActivity take no ExclusionType, so their
     * createIntent receives only the activity.
     */
    override fun openJustifiedSelfExclusion(activity: Activity) {
        activity.startActivity(JustifiedSelfExclusionActivity.createIntent(activity))
    }

    override fun openContentCenter(activity: Activity) {
        activity.startActivity(ContentCenterActivity.createIntent(activity))
    }

    override fun openMailBox(activity: Activity) {
        activity.startActivity(MailBoxActivity.createIntent(activity))
    }

    override fun openPromoCode(activity: Activity) {
        activity.startActivity(PromoCodeActivity.createIntent(activity))
    }

    override fun openPublicWebPage(
        context: Context,
        urlSuffix: LegalDocument,
        skipCache: Boolean,
        schoolshipDeletion: String?
    ) {
        // All four arguments go through unchanged, and a null schoolshipDeletion is passed on as
        // it is.
        navigator.openPublicWebPage(context, urlSuffix, skipCache, schoolshipDeletion)
    }

    override fun openTransactions(activity: Activity) {
        activity.startActivity(TransactionsActivity.createIntent(activity))
    }

    override fun openSettings(activity: Activity) {
        activity.startActivity(SettingsActivity.createIntent(activity))
    }

    /**
     * The privacy center is shown entirely by JaldavexNavigator, and no intent is built in this
     * class.
     */
    override fun showRgpdPrivacyCenter(activity: Activity) {
        navigator.showRgpdPrivacyCenter(activity)
    }

    /**
     * ActivityDashboard, Referral and NotificationPreferences follow the plain pattern:
     * createIntent with only the activity, then startActivity.
     */
    override fun openActivityDashboard(activity: Activity) {
        activity.startActivity(ActivityDashboardActivity.createIntent(activity))
    }

    /**
     * ReferralActivity is a different screen from the ReferralCenterActivity and
     * ReferralQrCodeActivity that ReferralNavigator opens.
     */
    override fun openReferral(activity: Activity) {
        activity.startActivity(ReferralActivity.createIntent(activity))
    }

    override fun openNotificationPreferences(activity: Activity) {
        activity.startActivity(NotificationPreferencesActivity.createIntent(activity))
    }
}
