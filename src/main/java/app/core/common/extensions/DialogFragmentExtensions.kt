package app.core.common.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import shared.android.common.extensions.showDialogFragment

/** Shows the dialog over [activity] under [tag] (the legacy web screens show their message dialogs so). */
fun DialogFragment.show(activity: FragmentActivity, tag: String) = showDialogFragment(this, activity, tag)
