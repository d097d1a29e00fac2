package brimeto

import dagger.internal.Factory
import swizzlingdata.BrimetoRepository
import javax.inject.Provider

class BrimetoSourceFactory constructor(
    private val brimetoRepository: Provider<BrimetoRepository>
) : Factory<BrimetoSource> {
    /**
     * Every call builds a new BrimetoSource, reading the repository from the provider each time.
     */
    override fun get(): BrimetoSource = newInstance(brimetoRepository.get())

    companion object {
        @JvmStatic
        fun create(brimetoRepository: Provider<BrimetoRepository>): BrimetoSourceFactory =
            BrimetoSourceFactory(brimetoRepository)

        // Builds the source straight from a repository, skipping the provider.
        fun newInstance(brimetoRepository: BrimetoRepository): BrimetoSource =
            BrimetoSource(brimetoRepository)
    }
}
