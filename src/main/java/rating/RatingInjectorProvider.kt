package rating

import androidx.fragment.app.Fragment
import app.rating.RatingListener

/**
 * Finds the injector of the rating dialogs: the app component, which the Application hands out as
 * its rating component and which implements app.rating.RatingListener (one inject method per dialog).
 */
object RatingInjectorProvider {
    fun component(fragment: Fragment): RatingListener =
        (fragment.requireActivity().application as RatingComponentProvider).ratingComponent()
            as RatingListener
}
