package app.inappmessage3

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Activity.getMissionInjector() = (application as MissionInjectorProvider).missionInjector
fun Context.getMissionInjector() = (applicationContext as MissionInjectorProvider).missionInjector
/**
 * Throws if detached from its activity or if the application isn't a MissionInjectorProvider.
 */
fun Fragment.getMissionInjector() = (activity?.application as MissionInjectorProvider?)?.missionInjector
    ?: error("Cannot inject without a proper reference to the application")
