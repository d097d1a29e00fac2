/*
 * Dagger factory that supplies RegisterOptinTextFactory. get resolves the context provider and
 * builds a new instance on every call, while create only wraps the provider without resolving it.
 */
package app.register.optin

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class RegisterOptinTextFactoryProvider(
    private val appContext: Provider<Context>,
) : Factory<RegisterOptinTextFactory> {
    override fun get(): RegisterOptinTextFactory =
        createTextFactory(appContext = appContext.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): RegisterOptinTextFactoryProvider = RegisterOptinTextFactoryProvider(
            appContext = appContext
        )

        // Direct construction path that works with an already resolved context and no provider.
        fun createTextFactory(
            appContext: Context
        ): RegisterOptinTextFactory =
            RegisterOptinTextFactory(
                appContext = appContext
            )
    }
}
