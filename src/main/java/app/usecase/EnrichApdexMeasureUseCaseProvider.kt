/*
 * Exposes EnrichApdexMeasureUseCase through a dagger factory over a MeasureListener provider, and
 * the provider is stored untouched until get() asks it for a listener.
 */
package app.usecase

import app.measure.MeasureListener

class EnrichApdexMeasureUseCaseProvider(
    private val apdexRepository: javax.inject.Provider<MeasureListener>    ,
) : dagger.internal.Factory<EnrichApdexMeasureUseCase> {
  /**
   * Each get() calls apdexRepository.get() again and builds a new use case instance.
   */
  override fun `get`(): EnrichApdexMeasureUseCase = createUseCase(apdexRepository.get())

  public companion object {
    @JvmStatic
    public fun create(apdexRepository: javax.inject.Provider<MeasureListener>): EnrichApdexMeasureUseCaseProvider =
        EnrichApdexMeasureUseCaseProvider(apdexRepository)

    // Takes a ready listener, so no provider lookup happens.
    fun createUseCase(apdexRepository: MeasureListener): EnrichApdexMeasureUseCase =
        EnrichApdexMeasureUseCase(apdexRepository)
  }
}
