/*
 * Turns a provider of StartupListener into a dagger factory that builds ClearResourcesUseCase, and
 * the provider is stored and queried only inside get().
 */
package app.usecase

import app.measure.StartupListener

class ClearResourcesUseCaseProvider(
    private val repository: javax.inject.Provider<StartupListener>    ,
) : dagger.internal.Factory<ClearResourcesUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): ClearResourcesUseCase = createUseCase(repository.get())

  public companion object {
    // JvmStatic lets Java code call create without going through Companion.
    @JvmStatic
    public fun create(repository: javax.inject.Provider<StartupListener>): ClearResourcesUseCaseProvider =
        ClearResourcesUseCaseProvider(repository)

    fun createUseCase(repository: StartupListener): ClearResourcesUseCase =
        ClearResourcesUseCase(repository)
  }
}
