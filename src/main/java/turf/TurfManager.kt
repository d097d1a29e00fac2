package turf

import android.content.Context

/**
 * The horse racing app beside this one ([turfAppId] is its package): the Sports list opens it
 * when it is on the device, and sends the user to the store otherwise.
 */
class TurfManager(
    private val context: Context,
    private val turfAppId: String,
) {
    fun isInstalled(): Boolean = context.packageManager.getLaunchIntentForPackage(turfAppId) != null

    /** The CNIL wording of the turf section's button is for the app that can be opened here. */
    fun isCnilAvailable(): Boolean = isInstalled()
}
