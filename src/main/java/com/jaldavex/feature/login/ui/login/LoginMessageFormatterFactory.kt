package com.jaldavex.feature.login.ui.login

import android.content.Context
import mo0.c_2

/**
 * Reads the Context from appContext on every get() and builds a new formatter each time.
 */
class LoginMessageFormatterFactory(
    private val appContext: vq0.a_2<Context>
) : c_2<LoginMessageFormatter> {
    override fun get(): LoginMessageFormatter {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: vq0.a_2<Context>): LoginMessageFormatterFactory {
            return LoginMessageFormatterFactory(appContext)
        }

        /**
         * Builds a formatter straight from a Context without going through a provider.
         */
        fun newInstance(appContext: Context): LoginMessageFormatter {
            return LoginMessageFormatter(appContext)
        }
    }
}
