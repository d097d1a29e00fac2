/*
 * Responds to app lifecycle callbacks by navigating. App creation and destruction open public web
 * pages, a visibility change starts a digest login intent built by JaldavexNavigator, and activity
 * creation and destruction open the behavior flow and login. All of the work goes through
 * JaldavexNavigator.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.lifecycle.AppLifecycleCallbacks
import webview3.SectionType

class LegalNavigator(private val navigator: JaldavexNavigator) : AppLifecycleCallbacks {
    override fun onAppCreated(context: Context) {
        // Both web pages open without a back button.
        navigator.openPublicWebPage(context, SectionType.PRIVACYPOLICY, false)
    }

    override fun onAppDestroyed(context: Context) {
        navigator.openPublicWebPage(context, SectionType.TERMANDCONDITIONS, false)
    }

    /**
     * asForeground is passed straight to the intent builder, and every call starts a new activity
     * from the context.
     */
    override fun onAppVisibilityChanged(context: Context, asForeground: Boolean) {
        context.startActivity(
            navigator.createDigestLoginIntent(
                context,
                asForeground
            )
        )
    }

    override fun onActivityCreated(activity: Activity) {
        navigator.openBehaviorFlow(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        navigator.openLogin(activity)
    }
}
