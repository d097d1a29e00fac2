/*
 * A Dagger factory that builds a new VibratorController on every get() call. The Context comes
 * from the injected provider each time get() runs.
 */
package app.platform

import android.content.Context
import com.jaldavex.sdk.android.VibratorController
import javax.inject.Provider

internal class VibratorControllerProvider(
    private val contextProvider: Provider<Context>,
) : dagger.internal.Factory<VibratorController> {
    override fun get(): VibratorController {
        val context = contextProvider.get()
        return Factory.createSdk(context)
    }

    /**
     * create wraps a Context provider in a factory, while createSdk builds the controller directly
     * from a Context.
     */
    companion object Factory {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): VibratorControllerProvider = VibratorControllerProvider(contextProvider)

        fun createSdk(appContext: Context): VibratorController {
            return VibratorController(appContext)
        }
    }
}
