package publicweb

import androidx.fragment.app.FragmentActivity

/**
 * Opens a public web page; the app implements it in PublicWebPageNavigationAdapter.
 */
interface PublicWebPageNavigator {
    fun openPublicWebPage(activity: FragmentActivity?, url: String)
}
