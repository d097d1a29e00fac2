package digest

import android.app.Activity
import android.content.Context

/**
 * Where the post-login digests lead once done; the app implements it in JaldavexNavigationAdapter.
 */
interface DigestNavigator {
    fun openPrimaryScreen(activity: Activity)

    fun openSecondaryScreen(activity: Activity)

    fun openDocumentsUpload(activity: Activity)

    fun openDefaultScreen(context: Context)

    fun openTermsAndConditions(activity: Activity)
}
