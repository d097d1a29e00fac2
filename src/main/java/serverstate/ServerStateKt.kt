package serverstate

import android.app.Activity

/**
 * Throws ClassCastException if the application does not implement ServerStateInjectorProvider.
 */
fun Activity.getServerStateInjector(): ServerStateInjector {
    return (application as ServerStateInjectorProvider).serverStateInjector()
}
