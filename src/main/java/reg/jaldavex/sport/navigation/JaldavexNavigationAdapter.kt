package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import digest.DigestNavigator
import webview3.SectionType

/**
 * Maps each DigestNavigator request onto one JaldavexNavigator call and holds no state of its own.
 */
class JaldavexNavigationAdapter(
    private val jaldavexNavigator: JaldavexNavigator,
) : DigestNavigator {

    override fun openPrimaryScreen(activity: Activity) {
        jaldavexNavigator.openBehaviorFlow(activity)
    }

    override fun openSecondaryScreen(activity: Activity) {
        jaldavexNavigator.openLogin(activity)
    }

    /**
     * Always passes the DIGEST origin.
     */
    override fun openDocumentsUpload(activity: Activity) {
        jaldavexNavigator.openDocumentsIdentity(
            activity,
            DocumentsUploadOrigin.DIGEST,
        )
    }

    override fun openDefaultScreen(context: Context) {
        // The main screen at its start route; the existing back stack is kept.
        context.startActivity(MainActivity.factory.createIntent(context))
    }

    override fun openTermsAndConditions(activity: Activity) {
        jaldavexNavigator.openPublicWebPage(activity, SectionType.TERMANDCONDITIONS, true)
    }
}
