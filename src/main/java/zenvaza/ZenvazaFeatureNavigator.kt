package zenvaza

import android.app.Activity
import android.content.Context

/**
 * Opens the scorer-prediction game terms, and the losing bet a dismissed game leads to; the app
 * implements it in ZenvazaNavigator.
 */
interface ZenvazaFeatureNavigator {
    fun openTnc(context: Context, tncUrl: String)

    fun navigate(activity: Activity, losingBetCode: String)
}
