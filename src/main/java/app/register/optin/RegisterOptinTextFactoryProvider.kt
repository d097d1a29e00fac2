package app.register.optin

import android.content.Context
import mo0.c_2
import vq0.a_2

internal class RegisterOptinTextFactoryProvider(
    private val appContext: a_2<Context>,
) : c_2<RegisterOptinTextFactory> {
    /**
     * Every call returns a new RegisterOptinTextFactory, built from the context obtained at that
     * call.
     */
    override fun get(): RegisterOptinTextFactory =
        createTextFactory(appContext = appContext.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>
        ): RegisterOptinTextFactoryProvider = RegisterOptinTextFactoryProvider(
            appContext = appContext
        )

        fun createTextFactory(
            appContext: Context
        ): RegisterOptinTextFactory =
            RegisterOptinTextFactory(
                appContext = appContext
            )
    }
}
