/*
 * Builds RemoveResourceUseCase through a dagger factory, and the MeasureListener provider is kept
 * as given and asked for a listener only when get() runs.
 */
package app.usecase

import app.measure.MeasureListener

class RemoveResourceUseCaseProvider(
    private val repository: javax.inject.Provider<MeasureListener>    ,
) : dagger.internal.Factory<RemoveResourceUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): RemoveResourceUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: javax.inject.Provider<MeasureListener>): RemoveResourceUseCaseProvider =
        RemoveResourceUseCaseProvider(repository)

    // Wraps whatever listener is passed, and no provider is consulted here.
    fun createUseCase(repository: MeasureListener): RemoveResourceUseCase =
        RemoveResourceUseCase(repository)
  }
}
