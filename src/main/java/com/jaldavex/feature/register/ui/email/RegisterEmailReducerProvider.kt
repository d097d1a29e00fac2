package com.jaldavex.feature.register.ui.email

import android.content.Context
import mo0.c_2
import vq0.a_2

internal class RegisterEmailReducerProvider(
    private val appContext: a_2<Context>
) : c_2<RegisterEmailReducer> {

    /**
     * Reads appContext on each call and builds a new reducer every time.
     */
    override fun get(): RegisterEmailReducer =
        newInstance(
            appContext = appContext.get()
        )

    public companion object {
        @JvmStatic
        public fun create(appContext: a_2<Context>): RegisterEmailReducerProvider =
            RegisterEmailReducerProvider(appContext)

        // Builds a reducer straight from a Context, without a provider.
        public fun newInstance(appContext: Context): RegisterEmailReducer =
            RegisterEmailReducer(appContext)
    }
}
