package digest

import android.app.Activity

fun Activity.getDigestInjector(): DigestComponent {
    // Throws ClassCastException if the Application does not implement DigestComponentProvider.
    val application = application as DigestComponentProvider
    return application.digestComponent()
}
