/*
 * Dagger factory that creates a new AlriTorDismissalStore from the repository provider on each get
 * call.
 */
package app.alritor.display

import alritor.AlriTorRepository
import dagger.internal.Factory
import javax.inject.Provider

class AlriTorDismissalStore_Factory(
    private val alriTorRepository: Provider<AlriTorRepository>
) : Factory<AlriTorDismissalStore> {

    override fun get(): AlriTorDismissalStore {
        // The repository is fetched from the provider at this point, not when the factory is
        // created.
        return newInstance(alriTorRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(alriTorRepository: Provider<AlriTorRepository>): AlriTorDismissalStore_Factory {
            return AlriTorDismissalStore_Factory(alriTorRepository)
        }

        fun newInstance(alriTorRepository: AlriTorRepository): AlriTorDismissalStore {
            return AlriTorDismissalStore(alriTorRepository)
        }
    }
}
