/*
 * Dagger-style Factory producing AlriTorVisibility from an AlriTorRepository provider; create
 * wraps the provider in a factory, while newInstance builds the object from a repository already
 * in hand.
 */
package galsavex.banner

import alritor.AlriTorRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get resolves the provider and builds a new AlriTorVisibility.
 */
class AlriTorVisibilityFactory(
    private val alriTorRepository: @JvmSuppressWildcards Provider<AlriTorRepository>,
) : Factory<AlriTorVisibility> {
    override fun get(): AlriTorVisibility {
        return newInstance(alriTorRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(alriTorRepository: @JvmSuppressWildcards Provider<AlriTorRepository>): AlriTorVisibilityFactory {
            return AlriTorVisibilityFactory(alriTorRepository)
        }

        /**
         * get goes through here, so both paths construct the object the same way.
         */
        fun newInstance(alriTorRepository: AlriTorRepository): AlriTorVisibility {
            return AlriTorVisibility(alriTorRepository)
        }
    }
}
