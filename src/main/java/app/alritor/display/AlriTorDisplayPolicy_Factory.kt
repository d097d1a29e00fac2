/*
 * Dagger factory producing a fresh AlriTorDisplayPolicy on each get call, wired to the repository
 * its provider returns.
 */
package app.alritor.display

import alritor.AlriTorRepository
import dagger.internal.Factory
import javax.inject.Provider

class AlriTorDisplayPolicy_Factory(
    private val alriTorRepository: Provider<AlriTorRepository>
) : Factory<AlriTorDisplayPolicy> {

    override fun get(): AlriTorDisplayPolicy {
        // Resolving the repository here lets the provider decide whether policies share one
        // repository instance.
        return newInstance(alriTorRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(alriTorRepository: Provider<AlriTorRepository>): AlriTorDisplayPolicy_Factory {
            return AlriTorDisplayPolicy_Factory(alriTorRepository)
        }

        fun newInstance(alriTorRepository: AlriTorRepository): AlriTorDisplayPolicy {
            return AlriTorDisplayPolicy(alriTorRepository)
        }
    }
}
