/*
 * Runs once per onCreate, after the superclass call: it builds a fresh view binder and view model
 * and passes the view model to the binder's onEvent.
 */
package com.jaldavex.feature.register.ui

import android.os.Bundle
import app.dialog.LifecycleAwareBase

abstract class BaseRegisterActivity : LifecycleAwareBase() {
    protected abstract fun createViewBinder(): RegisterEventListener
    protected abstract fun createViewModel(): RegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewBinder().onEvent(createViewModel())
    }
}
