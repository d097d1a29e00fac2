package com.jaldavex.androidsportmodule.features.garririo

import android.app.Activity

/** The responsible-gaming hub's routes to its pages; the legacy sport navigator implements them through [GarriRioNavigation]. */
interface GarriRioNavigator {
    fun navigateToLimits(activity: Activity)

    fun navigateToWageringLimits(activity: Activity)

    /** The self-exclusion page answers [requestCode] with RESULT_OK once the account is excluded. */
    fun navigateToSelfExclusion(activity: Activity, requestCode: Int)

    fun navigateToRealityCheck(activity: Activity)

    fun navigateToAccountStatus(activity: Activity)
}
