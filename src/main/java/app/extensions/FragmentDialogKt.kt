/*
 * Shows and dismisses DialogFragments through the lifecycle helper or transaction queue of their
 * host. A dismissal asked of a fragment that is not attached is reported rather than thrown.
 */
package app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHostActivity
import app.dialog.LifecycleAwareBase
import app.dialog.LocalizedActivity
import app.errorhandling.ErrorReporter

/**
 * Dismissal goes through the first helper found: the parent fragment's, then the activity's, and
 * only after both a direct dismiss().
 */
fun DialogFragment.dismissFragment() {
    if (isAdded && !isRemoving) {
        // Prefer the host's helper, fall back to a plain dismiss.
        (parentFragment as? LifecycleAwareBase)?.getLifecycleHelper()?.let {
            it.dismiss(this)
            return
        }
        (activity as? LocalizedActivity)?.getLifecycleHelper()?.let {
            it.dismiss(this)
            return
        }
        dismiss()
    } else {
        // When the fragment is not attached or is already being removed, nothing is dismissed: the
        // state is reported and the call returns normally.
        ErrorReporter.report(IllegalStateException("Trying to dismiss a fragment not attached=$isAdded (or removing=$isRemoving)."))
    }
}

fun DialogFragment.showInChildFragment(
    fragment: LifecycleAwareBase,
    tag: String
) = fragment.getLifecycleHelper().show(this, fragment.childFragmentManager, tag)

fun DialogFragment.showInActivity(
    activity: LocalizedActivity,
    tag: String
) = activity.getLifecycleHelper().show(this, activity.supportFragmentManager, tag)

fun DialogFragment.showInDialog(
    dialogFragment: DialogHostActivity,
    tag: String
) = dialogFragment.transactionQueue.show(this, dialogFragment.childFragmentManager, tag)

fun DialogFragment.showInActivityOrThrow(
    activity: FragmentActivity?,
    tag: String
) {
    // A null activity also fails this check, which throws IllegalStateException with the message
    // below.
    check(activity is LocalizedActivity) {
        "Cannot commit transaction without a BaseFragmentActivity (activity=$activity)"
    }
    showInActivity(activity, tag)
}

/**
 * Unlike showInActivity, this goes through the helper's showNow.
 */
fun DialogFragment.replaceInActivity(
    activity: LocalizedActivity,
    tag: String
) = activity.getLifecycleHelper().showNow(this, activity.supportFragmentManager, tag)
