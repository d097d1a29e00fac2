package app.deeplink

import android.content.Context

internal fun Context.getDeeplinkInjector(): DeeplinkInjector {
    // Throws ClassCastException unless the Application class implements DeeplinkInjectorProvider.
    return (applicationContext as DeeplinkInjectorProvider).deeplinkInjector()
}
