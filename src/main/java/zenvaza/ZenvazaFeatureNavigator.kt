package zenvaza

import android.content.Context

/**
 * Opens the scorer-prediction game terms; the app implements it in ZenvazaNavigator.
 */
interface ZenvazaFeatureNavigator {
    fun openTnc(context: Context, tncUrl: String)
}
