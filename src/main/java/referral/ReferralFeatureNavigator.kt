package referral

import android.app.Activity
import android.content.Context

/**
 * The screens that the referral flow opens; the app implements it in ReferralNavigator.
 */
interface ReferralFeatureNavigator {
    fun openQrCode(context: Context, referralUrl: String, sharingCode: Int)

    fun openDocuments(activity: Activity)

    fun openHomeFlow(activity: Activity)

    fun openReferralCenter(context: Context)

    fun openBehaviorFlow(activity: Activity)

    fun openDocumentsOrFallback(activity: Activity)
}
