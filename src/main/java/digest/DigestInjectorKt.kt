package digest

import android.app.Activity

fun Activity.getDigestInjector(): DigestInjector {
    // Throws ClassCastException if the Application does not implement DigestInjectorProvider.
    val application = application as DigestInjectorProvider
    return application.provideDigestInjector()
}
