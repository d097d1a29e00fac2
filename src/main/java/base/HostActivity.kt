package base

import androidx.appcompat.app.AppCompatDialogFragment

/** The activity every screen of the app derives from. */
typealias HostActivity = com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/** The dialog fragment the app's lifecycle-aware dialogs derive from. */
typealias HostDialogFragment = AppCompatDialogFragment
