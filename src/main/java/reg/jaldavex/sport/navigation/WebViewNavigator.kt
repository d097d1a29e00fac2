package reg.jaldavex.sport.navigation

import android.app.Activity
import navigation.Navigator
import webview3.PathLink
import webview3.SectionType

/**
 * The web-facing navigation of the web view screens, the Zennoza screen and the NorvaLio sheet,
 * over the app's navigator: a plain url opens in the browser, a url the app routes itself opens in
 * the app's web page screen, and a help section opens its page of the site.
 */
class WebViewNavigator(private val navigator: JaldavexNavigator) : Navigator {

    override fun openUrl(activity: Activity, url: String) =
        navigator.openWebUrl(activity, PathLink(url), shouldOpenInApp = false)

    override fun navigate(activity: Activity, url: String) =
        navigator.openWebUrl(activity, PathLink(url), shouldOpenInApp = true)

    override fun navigateToSection(activity: Activity, section: SectionType) =
        navigator.openPublicWebPage(activity, section, backButtonEnabled = true)
}
