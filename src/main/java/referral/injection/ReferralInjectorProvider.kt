package referral.injection

import android.app.Activity
import referral.ReferralComponentProvider

/**
 * The referral screens' injector, from the Application's referral component. The cast throws
 * ClassCastException unless the Application implements ReferralComponentProvider.
 */
object ReferralInjectorProvider {
    fun get(activity: Activity): ReferralInjector =
        (activity.application as ReferralComponentProvider).referralComponent().injector3
}
