package app.injector

import android.app.Activity
import pelladex.PellaDexComponent
import pelladex.PellaDexComponentProvider

val Activity.pellaDexInjector: PellaDexComponent get() {
    // Throws ClassCastException if the Application does not implement PellaDexComponentProvider.
    return (application as PellaDexComponentProvider).pellaDexComponent()
}
