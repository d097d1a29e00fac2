package contentcenter2

import android.app.Activity

/**
 * Throws ClassCastException unless the application implements ContentCenterInjectorProvider.
 */
fun Activity.contentCenterComponent(): ContentCenterComponent =
    (application as ContentCenterInjectorProvider).component
