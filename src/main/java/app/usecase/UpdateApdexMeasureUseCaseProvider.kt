/*
 * Provides UpdateApdexMeasureUseCase through a dagger factory that wraps a MeasureListener
 * provider, and construction and create only store the provider, while get() fetches a listener.
 */
package app.usecase

import app.measure.MeasureListener

class UpdateApdexMeasureUseCaseProvider(
    private val repository: javax.inject.Provider<MeasureListener>    ,
) : dagger.internal.Factory<UpdateApdexMeasureUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): UpdateApdexMeasureUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: javax.inject.Provider<MeasureListener>): UpdateApdexMeasureUseCaseProvider =
        UpdateApdexMeasureUseCaseProvider(repository)

    // Wraps the given listener directly, with no provider call.
    fun createUseCase(repository: MeasureListener): UpdateApdexMeasureUseCase =
        UpdateApdexMeasureUseCase(repository)
  }
}
