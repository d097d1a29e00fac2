package serverstate

import android.app.Activity

/**
 * Throws ClassCastException if the application does not implement ServerStateComponentProvider.
 */
fun Activity.getServerStateInjector(): ServerStateComponent {
    return (application as ServerStateComponentProvider).serverStateComponent()
}
