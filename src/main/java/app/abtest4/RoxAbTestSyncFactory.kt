/*
 * Dagger factory that assembles a RoxAbTestSync from providers of the repository, the A/B test
 * provider and the RoxManager. get resolves all three providers on each call and passes them to
 * createRoxSync, which builds a new RoxAbTestSync every time. create only wraps the three
 * providers in a new factory.
 */
package app.abtest4

import app.abtest1.AbTestProvider
import app.abtest3.AbTestRepository
import com.jaldavex.rox.RoxManager

class RoxAbTestSyncFactory(
    private val abTestRepository: dagger.internal.Provider<AbTestRepository>,
    private val abTestProvider: dagger.internal.Provider<AbTestProvider>,
    private val rox: dagger.internal.Provider<RoxManager>
) : dagger.internal.Factory<RoxAbTestSync> {

    override fun get(): RoxAbTestSync = createRoxSync(
        abTestRepository.get(),
        abTestProvider.get(),
        rox.get()
    )

    companion object {

        @JvmStatic
        fun create(
            abTestRepository: dagger.internal.Provider<AbTestRepository>,
            abTestProvider: dagger.internal.Provider<AbTestProvider>,
            rox: dagger.internal.Provider<RoxManager>
        ) = RoxAbTestSyncFactory(
            abTestRepository = abTestRepository,
            abTestProvider = abTestProvider,
            rox = rox
        )

        // Builds the instance directly from resolved dependencies, without going through any
        // Provider.
        fun createRoxSync(
            abTestRepository: AbTestRepository,
            abTestProvider: AbTestProvider,
            rox: RoxManager
        ) = RoxAbTestSync(
            abTestRepository = abTestRepository,
            abTestProvider = abTestProvider,
            rox = rox
        )
    }
}
