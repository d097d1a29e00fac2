/*
 * Looks up the application's AppInjector from a Context or a Fragment.
 */
package injection

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.injectorOf(): AppInjector {
    return checkNotNull((applicationContext as AppInjectorProvider?)?.injector()) {
        "Cannot inject without a proper reference to the application"
    }
}

fun Fragment.injectorOf(): AppInjector {
    // A detached fragment has no activity, so the chain yields null and checkNotNull throws
    // IllegalStateException with the message below.
    return checkNotNull((activity?.application as AppInjectorProvider?)?.injector()) {
        "Cannot inject without a proper reference to the application"
    }
}
