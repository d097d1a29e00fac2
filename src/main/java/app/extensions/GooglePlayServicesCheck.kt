/*
 * Reports true only when Play services returns SUCCESS; any other status, or any throwable raised
 * by the check, gives false.
 */
package app.extensions

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun isGooglePlayServicesAvailable(context: Context): Boolean {
    val appContext = context.applicationContext
    return try {
        val checkResult = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(context)
        checkResult == ConnectionResult.SUCCESS
    } catch (err: Throwable) {
        false
    }
}
