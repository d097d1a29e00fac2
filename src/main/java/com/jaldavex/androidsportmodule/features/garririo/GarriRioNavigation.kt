/*
 * Implements each responsible-gaming route by starting the matching activity from the caller's
 * activity; every route is fire-and-forget except self-exclusion, which expects a result.
 */
package com.jaldavex.androidsportmodule.features.garririo

import android.app.Activity
import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusActivity
import com.jaldavex.androidsportmodule.features.garririo.depositlimit.GarriRioDepositLimitActivity
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.GarriRioRealityCheckActivity
import com.jaldavex.androidsportmodule.features.garririo.selfexclusion.GarriRioSelfExclusionActivity
import com.jaldavex.androidsportmodule.features.garririo.wageringlimits.GarriRioWageringLimitActivity

/** Opens the responsible-gaming pages of the legacy hub. */
class GarriRioNavigation : GarriRioNavigator {

    /**
     * The limits route opens the deposit limit page, not the wagering one.
     */
    override fun navigateToLimits(activity: Activity) {
        activity.startActivity(GarriRioDepositLimitActivity.newIntent(activity))
    }

    override fun navigateToWageringLimits(activity: Activity) {
        activity.startActivity(GarriRioWageringLimitActivity.createIntent(activity))
    }

    /**
     * The result comes back to the given activity's onActivityResult under requestCode, so callers
     * must pass a code they check there.
     */
    override fun navigateToSelfExclusion(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(GarriRioSelfExclusionActivity.createIntent(activity), requestCode)
    }

    /**
     * This route does not itself check whether reality checks are enabled.
     */
    override fun navigateToRealityCheck(activity: Activity) {
        activity.startActivity(GarriRioRealityCheckActivity.createIntent(activity))
    }

    override fun navigateToAccountStatus(activity: Activity) {
        activity.startActivity(AccountStatusActivity.createIntent(activity))
    }
}
