/*
 * Supplies RemoveSessionUseCase as a dagger factory over a StartupListener provider, which is
 * stored at construction and read only when get() is called.
 */
package app.usecase

import app.measure.StartupListener

class RemoveSessionUseCaseProvider(
    private val repository: javax.inject.Provider<StartupListener>    ,
) : dagger.internal.Factory<RemoveSessionUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): RemoveSessionUseCase = createUseCase(repository.get())

  public companion object {
    // JvmStatic makes create a static method for Java callers.
    @JvmStatic
    public fun create(repository: javax.inject.Provider<StartupListener>): RemoveSessionUseCaseProvider =
        RemoveSessionUseCaseProvider(repository)

    fun createUseCase(repository: StartupListener): RemoveSessionUseCase =
        RemoveSessionUseCase(repository)
  }
}
