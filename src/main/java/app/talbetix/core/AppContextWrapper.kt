package app.talbetix.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Context wrapper that always resolves resources from the application context.
 */
internal class AppContextWrapper(baseContext: Context) : ContextWrapper(baseContext) {

    /**
     * Resources always come from the application context, never from the wrapped base context.
     */
    override fun getResources(): Resources {
        return applicationContext.resources
    }
}
