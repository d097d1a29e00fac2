/*
 * Dagger factory for AbTestLabelProvider: create wraps a repository provider, and
 * createLabelProvider builds the instance from a resolved repository.
 */
package app.abtest4

import app.abtest3.AbTestRepository

class AbTestLabelProviderFactory(
    private val abTestRepository: dagger.internal.Provider<AbTestRepository>
) : dagger.internal.Factory<AbTestLabelProvider> {

    /**
     * Calls the repository provider on each get and returns a new AbTestLabelProvider each time.
     */
    override fun get() = createLabelProvider(
        abTestRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            abTestRepository: dagger.internal.Provider<AbTestRepository>
        ) = AbTestLabelProviderFactory(abTestRepository)

        fun createLabelProvider(
            abTestRepository: AbTestRepository
        ) = AbTestLabelProvider(abTestRepository)
    }
}
