package app.admin.injection

import admin.AdminComponent
import admin.AdminComponentProvider
import android.app.Activity

val Activity.injector: AdminComponent
    get() {
        // Throws ClassCastException unless the application implements AdminComponentProvider.
        return (application as AdminComponentProvider).adminComponent()
    }
