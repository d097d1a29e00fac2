package shared.android.common.extensions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows a message with one button that closes it. */
fun Activity.showAlertDialog(message: String, positiveButtonText: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, null)
        .show()
}

/** Shows the dialog fragment in the activity under the tag. */
fun showDialogFragment(fragment: DialogFragment, activity: FragmentActivity, tag: String) {
    fragment.show(activity.supportFragmentManager, tag)
}
