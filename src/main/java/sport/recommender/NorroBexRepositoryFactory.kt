/*
 * Factory that builds NorroBexRepository instances. On every call, get pulls a UserIdStore from
 * the provider and wraps it, so each call returns a new repository.
 */
package sport.recommender

import dagger.internal.Factory
import javax.inject.Provider
import userid.UserIdStore

class NorroBexRepositoryFactory(private val norroBexLocalStorage: Provider<UserIdStore>) : Factory<NorroBexRepository> {
  override fun get(): NorroBexRepository =
    createRepository(norroBexLocalStorage.get())

  companion object {
    // Only stores the provider; no store is resolved until get is called.
    @JvmStatic
    fun create(norroBexLocalStorage: Provider<UserIdStore>): NorroBexRepositoryFactory = NorroBexRepositoryFactory(norroBexLocalStorage)

    fun createRepository(norroBexLocalStorage: UserIdStore): NorroBexRepository =
      NorroBexRepository(norroBexLocalStorage)
  }
}
