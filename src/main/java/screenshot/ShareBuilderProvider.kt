/*
 * Dagger factory that makes a new ShareImageHelper.Builder on each get(), using the Context the
 * injected provider returns at that moment.
 */
package screenshot

import android.content.Context

class ShareBuilderProvider(private val appContext: javax.inject.Provider<Context>) :
    dagger.internal.Factory<ShareImageHelper.Builder> {

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): ShareBuilderProvider =
            ShareBuilderProvider(appContext)

        fun newBuilder(appContext: Context):ShareImageHelper.Builder =
            ShareImageHelper.Builder(appContext)
    }

    override fun get() = newBuilder(appContext.get())
}
