package app.abtest4

import app.abtest3.AbTestRepository
import galsavex.ui.banner.InstanceFactory
import inject.InstanceProvider

class AbTestLabelProviderFactory(
    private val abTestRepository: InstanceProvider<AbTestRepository>
) : InstanceFactory<AbTestLabelProvider> {

    /**
     * Each call builds a new AbTestLabelProvider with the repository resolved at that moment.
     */
    override fun get() = createLabelProvider(
        abTestRepository.get()
    )

    companion object {

        // @JvmStatic lets Java callers reach create without Companion.
        @JvmStatic
        fun create(
            abTestRepository: InstanceProvider<AbTestRepository>
        ) = AbTestLabelProviderFactory(abTestRepository)

        fun createLabelProvider(
            abTestRepository: AbTestRepository
        ) = AbTestLabelProvider(abTestRepository)
    }
}
