/*
 * Dagger-style Factory producing AlriTorDismissal from an AlriTorRepository provider; create wraps
 * the provider in a factory, while newInstance builds the object from a repository already in
 * hand.
 */
package galsavex.banner

import alritor.AlriTorRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get resolves the provider and builds a new AlriTorDismissal.
 */
class AlriTorDismissalFactory(
    private val alriTorRepository: @JvmSuppressWildcards Provider<AlriTorRepository>,
) : Factory<AlriTorDismissal> {
    override fun get(): AlriTorDismissal {
        return newInstance(alriTorRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(alriTorRepository: @JvmSuppressWildcards Provider<AlriTorRepository>): AlriTorDismissalFactory {
            return AlriTorDismissalFactory(alriTorRepository)
        }

        /**
         * get goes through here, so callers holding a repository can build the same object without
         * any provider.
         */
        fun newInstance(alriTorRepository: AlriTorRepository): AlriTorDismissal {
            return AlriTorDismissal(alriTorRepository)
        }
    }
}
