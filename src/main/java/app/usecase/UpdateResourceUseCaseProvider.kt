/*
 * Builds UpdateResourceUseCase, which forwards a StartupEvent key and timestamp to the listener's
 * updateResource, through a dagger factory whose StartupListener provider is read only inside
 * get().
 */
package app.usecase

import app.measure.StartupListener

class UpdateResourceUseCaseProvider(
    private val repository: javax.inject.Provider<StartupListener>    ,
) : dagger.internal.Factory<UpdateResourceUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): UpdateResourceUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: javax.inject.Provider<StartupListener>): UpdateResourceUseCaseProvider =
        UpdateResourceUseCaseProvider(repository)

    // Uses the listener passed in, with no provider lookup.
    fun createUseCase(repository: StartupListener): UpdateResourceUseCase =
        UpdateResourceUseCase(repository)
  }
}
