/*
 * Dagger-style factory for LoginMessageFormatter. create wraps a Context provider, and each get()
 * asks that provider for a Context and builds a new formatter through newInstance, which callers
 * can also use directly.
 */
package com.jaldavex.feature.login.ui.login

import android.content.Context
import dagger.internal.Factory

class LoginMessageFormatterFactory(
    private val appContext: javax.inject.Provider<Context>
) : Factory<LoginMessageFormatter> {
    override fun get(): LoginMessageFormatter {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): LoginMessageFormatterFactory {
            return LoginMessageFormatterFactory(appContext)
        }

        fun newInstance(appContext: Context): LoginMessageFormatter {
            return LoginMessageFormatter(appContext)
        }
    }
}
