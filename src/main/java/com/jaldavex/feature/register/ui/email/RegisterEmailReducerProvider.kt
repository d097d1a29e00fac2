/*
 * Supplies RegisterEmailReducer instances to dependency injection: get resolves a Context from the
 * held Provider on each call and hands it to newInstance, so every get builds a fresh reducer.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import javax.inject.Provider

class RegisterEmailReducerProvider(
    private val appContext: Provider<Context>
) : dagger.internal.Factory<RegisterEmailReducer> {

    override fun get(): RegisterEmailReducer =
        newInstance(
            appContext = appContext.get()
        )

    public companion object {
        @JvmStatic
        public fun create(appContext: Provider<Context>): RegisterEmailReducerProvider =
            RegisterEmailReducerProvider(appContext)

        public fun newInstance(appContext: Context): RegisterEmailReducer =
            RegisterEmailReducer(appContext)
    }
}
