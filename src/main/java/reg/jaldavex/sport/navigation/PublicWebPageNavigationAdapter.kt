/*
 * Starts PublicWebPageActivity for a url from the given activity. It keeps no state and uses no
 * JaldavexNavigator.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import publicweb.PublicWebPageNavigator

/**
 * Adapter for [PublicWebPageNavigator].
 * Opens the given url in [PublicWebPageActivity].
 */
class PublicWebPageNavigationAdapter : PublicWebPageNavigator {

    /**
     * With a null activity, the ?. call skips startActivity and nothing opens.
     */
    override fun openPublicWebPage(activity: FragmentActivity?, url: String) {
        activity?.startActivity(PublicWebPageActivity.createIntent(activity, url))
    }
}
