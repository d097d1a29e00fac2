/*
 * Factory that builds a CyroVanSelector from an injected regulation provider. create builds the
 * factory, and provideSelector constructs a selector directly.
 */
package app.cyrovan

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class CyroVanSelectorProvider constructor(
    appRegulation: Provider<AppRegulation>
) : Factory<CyroVanSelector> {

    private val regulationProvider: Provider<AppRegulation> = appRegulation

    /**
     * Each get reads the regulation again and returns a new selector.
     */
    override fun get(): CyroVanSelector = provideSelector(regulationProvider.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): CyroVanSelectorProvider =
            CyroVanSelectorProvider(
                appRegulation = appRegulation
            )

        fun provideSelector(appRegulation: AppRegulation): CyroVanSelector =
            CyroVanSelector(appRegulation = appRegulation)
    }
}
