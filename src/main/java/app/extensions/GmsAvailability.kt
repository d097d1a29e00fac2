/*
 * Holds whether Google Play services was available, checked once when the object is built.
 */
package app.extensions

import android.content.Context

class GmsAvailability(
    appContext: Context
) {
    val gmsAvailable: Boolean = isGooglePlayServicesAvailable(appContext)
}
