package screenshot

import android.content.Context

class ShareBuilderProvider(private val appContext: vq0.a_2<Context>) :
    mo0.c_2<ShareImageHelper.Builder> {

    companion object {
        @JvmStatic
        fun create(appContext: vq0.a_2<Context>): ShareBuilderProvider =
            ShareBuilderProvider(appContext)

        fun newBuilder(appContext: Context):ShareImageHelper.Builder =
            ShareImageHelper.Builder(appContext)
    }

    /**
     * No instance is cached; each get() returns a new Builder for the current Context.
     */
    override fun get() = newBuilder(appContext.get())
}
