package app.injector

import android.app.Activity

val Activity.pellaDexInjector: PellaDexInjector get() {
    // Throws ClassCastException if the Application does not implement PellaDexInjectorProvider.
    return (application as PellaDexInjectorProvider).pellaDexInjector
}
