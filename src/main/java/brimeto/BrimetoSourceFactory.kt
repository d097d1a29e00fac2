package brimeto

import mo0.c_2
import swizzlingdata.BrimetoRepository
import vq0.a_2

class BrimetoSourceFactory constructor(
    private val brimetoRepository: a_2<BrimetoRepository>
) : c_2<BrimetoSource> {
    /**
     * Every call builds a new BrimetoSource, reading the repository from the provider each time.
     */
    override fun get(): BrimetoSource = newInstance(brimetoRepository.get())

    companion object {
        @JvmStatic
        fun create(brimetoRepository: a_2<BrimetoRepository>): BrimetoSourceFactory =
            BrimetoSourceFactory(brimetoRepository)

        // Builds the source straight from a repository, skipping the provider.
        fun newInstance(brimetoRepository: BrimetoRepository): BrimetoSource =
            BrimetoSource(brimetoRepository)
    }
}
