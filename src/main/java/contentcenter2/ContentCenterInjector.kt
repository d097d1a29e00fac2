package contentcenter2

import android.app.Activity
import contentcenter.ContentCenterComponent
import contentcenter.ContentCenterComponentProvider

/**
 * Throws ClassCastException unless the application implements ContentCenterComponentProvider.
 */
fun Activity.contentCenterComponent(): ContentCenterComponent =
    (application as ContentCenterComponentProvider).contentCenterComponent()
