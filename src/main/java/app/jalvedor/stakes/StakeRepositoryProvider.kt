/*
 * Builds a StakeRepository from Providers for preferences, serializer and cache, resolving them
 * into a new repository on each get(). create() wraps the Providers, and createRepository() builds
 * directly from resolved instances.
 */
package app.jalvedor.stakes

import dagger.internal.Factory
import javax.inject.Provider
import app.settings.LocalPreferences

class StakeRepositoryProvider(
  private val sharedPreferences: Provider<LocalPreferences>,
  private val serializer: Provider<SuggestedStakeSerializer>,
  private val cache: Provider<StakeCache>
): Factory<StakeRepository> {
  /**
   * Repositories share stake history only if the cache Provider returns the same StakeCache,
   * because the stakes live there.
   */
  override fun get(): StakeRepository {
    return createRepository(
      sharedPreferences = sharedPreferences.get(),
      serializer = serializer.get(),
      cache = cache.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(sharedPreferences: Provider<LocalPreferences>, serializer: Provider<SuggestedStakeSerializer>, cache: Provider<StakeCache>): StakeRepositoryProvider {
      return StakeRepositoryProvider(sharedPreferences, serializer, cache)
    }

    fun createRepository(sharedPreferences: LocalPreferences, serializer: SuggestedStakeSerializer, cache: StakeCache): StakeRepository {
      return StakeRepository(sharedPreferences, serializer, cache)
    }
  }
}
