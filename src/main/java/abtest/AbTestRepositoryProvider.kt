/*
 * Dagger-style factory that builds a new AbTestRepositoryImpl on every get, fetching the
 * AbTestStorage from its provider at that moment. The static create and createRepository build the
 * factory or the repository directly.
 */
package abtest

import dagger.internal.Factory
import dagger.internal.Provider
import app.abtest.AbTestStorage

public class AbTestRepositoryProvider(
  private val abTestSharedPreferences: Provider<AbTestStorage>,
) : Factory<AbTestRepositoryImpl> {
  public override fun `get`(): AbTestRepositoryImpl {
    val preferences = abTestSharedPreferences.`get`()
    return createRepository(
      preferences
    )
  }

  public companion object {
    @JvmStatic
    public fun create(abTestSharedPreferences: Provider<AbTestStorage>): AbTestRepositoryProvider =
        AbTestRepositoryProvider(abTestSharedPreferences)

    public fun createRepository(abTestSharedPreferences: AbTestStorage): AbTestRepositoryImpl =
        AbTestRepositoryImpl(abTestSharedPreferences)
  }
}
