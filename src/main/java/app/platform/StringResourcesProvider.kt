/*
 * A Dagger factory that builds a fresh StringResources on every get() call. It reads the Context
 * from the injected provider at call time rather than holding one itself.
 */
package app.platform

import android.content.Context
import javax.inject.Provider

// Provider (interne)
internal class StringResourcesProvider(
    private val contextProvider: Provider<Context>,
) : dagger.internal.Factory<StringResources> {

    override fun get(): StringResources {
        val context = contextProvider.get() // Obtenir l'objet Context
        return Factory.createStringResources(context)
    }

    /**
     * create wraps a Context provider in a factory, while createStringResources builds the wrapper
     * straight from a Context.
     */
    companion object Factory {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): StringResourcesProvider = StringResourcesProvider(contextProvider)

        fun createStringResources(appContext: Context): StringResources = StringResources(appContext)
    }
}
