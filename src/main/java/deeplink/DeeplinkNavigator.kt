package deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri
import reg.jaldavex.sport.R

/**
 * Opens the screen that a deep link names. AppDeeplinkNavigator implements it.
 */
interface DeeplinkNavigator {
    fun handleDeeplink(activity: Activity, deeplink: Deeplink)

    fun isSupported(deeplink: Deeplink): Boolean

    /**
     * Opens the deep link that the activity was started with, or the main screen when it has none.
     */
    fun handleIntent(activity: Activity)

    companion object {
        fun homeDeeplink(context: Context): Deeplink = Deeplink(
            uri = Uri.Builder()
                .scheme(context.getString(R.string.deeplink_scheme))
                .authority(context.getString(R.string.deeplink_host_home))
                .build(),
            type = DeeplinkOpenMode.INTERNAL,
        )
    }
}
