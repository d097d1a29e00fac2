package app.abtest4

import app.abtest1.AbTestProvider
import app.abtest3.AbTestRepository
import com.jaldavex.rox.RoxManager
import galsavex.ui.banner.InstanceFactory
import inject.InstanceProvider

class RoxAbTestSyncFactory(
    private val abTestRepository: InstanceProvider<AbTestRepository>,
    private val abTestProvider: InstanceProvider<AbTestProvider>,
    private val rox: InstanceProvider<RoxManager>
) : InstanceFactory<RoxAbTestSync> {

    /**
     * Each call builds a new RoxAbTestSync, resolving all three providers at that moment.
     */
    override fun get(): RoxAbTestSync = createRoxSync(
        abTestRepository.get(),
        abTestProvider.get(),
        rox.get()
    )

    companion object {

        // @JvmStatic lets Java callers use RoxAbTestSyncFactory.create without going through
        // Companion.
        @JvmStatic
        fun create(
            abTestRepository: InstanceProvider<AbTestRepository>,
            abTestProvider: InstanceProvider<AbTestProvider>,
            rox: InstanceProvider<RoxManager>
        ) = RoxAbTestSyncFactory(
            abTestRepository = abTestRepository,
            abTestProvider = abTestProvider,
            rox = rox
        )

        // Takes ready instances, so callers that already hold them skip the providers.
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
