package screenshot

import android.content.Context

/**
 * Each get() builds a new factory with the context taken from appContext at that moment.
 */
class ImageSharerFactoryProvider(private val appContext: vq0.a_2<Context>) :
    mo0.c_2<ImageSharer.ImageSharerFactory> {
    override fun get(): ImageSharer.ImageSharerFactory = createSharerFactory(appContext.get())

    companion object {
        @JvmStatic
        fun create(appContext: vq0.a_2<Context>): ImageSharerFactoryProvider =
            ImageSharerFactoryProvider(appContext)

        fun createSharerFactory(appContext: Context): ImageSharer.ImageSharerFactory =
            ImageSharer.ImageSharerFactory(appContext)
    }
}
