package screenshot

import android.content.Context

/**
 * A Dagger factory that builds a new ImageSharerFactory on each get call, reading the Context from
 * the injected provider at that moment.
 */
class ImageSharerFactoryProvider(private val appContext: javax.inject.Provider<Context>) :
    dagger.internal.Factory<ImageSharer.ImageSharerFactory> {
    override fun get(): ImageSharer.ImageSharerFactory = createSharerFactory(appContext.get())

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): ImageSharerFactoryProvider =
            ImageSharerFactoryProvider(appContext)

        fun createSharerFactory(appContext: Context): ImageSharer.ImageSharerFactory =
            ImageSharer.ImageSharerFactory(appContext)
    }
}
