package navigation

import android.app.Activity
import webview3.SectionType

/**
 * The web-facing destinations that the web view screens, the Zennoza screen and the NorvaLio
 * sheet open: a plain url, a url the app routes itself (deeplink or web page), and a help section.
 */
interface Navigator {
    fun openUrl(activity: Activity, url: String)

    fun navigate(activity: Activity, url: String)

    fun navigateToSection(activity: Activity, section: SectionType)
}
