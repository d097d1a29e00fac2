package extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts the activity for [intent]; returns false instead of throwing when no app can handle it.
 */
fun Context.startActivityIfResolvable(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
