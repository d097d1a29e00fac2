package base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment

/** The activity every screen of the app derives from. */
typealias HostActivity = AppCompatActivity

/** The dialog fragment the app's lifecycle-aware dialogs derive from. */
typealias HostDialogFragment = AppCompatDialogFragment
