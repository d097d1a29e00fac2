package app.admin.injection

import android.app.Activity

val Activity.injector: AdminInjector
    get() {
        // Throws ClassCastException unless the application implements AdminInjectorProvider.
        return (application as AdminInjectorProvider).adminInjector()
    }
