package myteamnavigation

import android.app.Activity

/**
 * Where the my team screen leads: the popular screen, when there is no team to pick from.
 */
fun interface Navigator {
    fun openPopular(activity: Activity)
}
