package app.deeplink

import android.content.Context
import deeplink.DeeplinkComponent
import deeplink.DeeplinkComponentProvider

internal fun Context.getDeeplinkInjector(): DeeplinkComponent {
    // Throws ClassCastException unless the Application class implements DeeplinkComponentProvider.
    return (applicationContext as DeeplinkComponentProvider).deeplinkComponent()
}
