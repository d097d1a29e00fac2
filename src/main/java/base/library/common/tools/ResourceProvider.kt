package base.library.common.tools

import android.content.Context

/** Hands the application's resources to classes that are no views (the phone masker). */
class ResourceProvider(context: Context) {
    val resources: android.content.res.Resources = context.resources
}
