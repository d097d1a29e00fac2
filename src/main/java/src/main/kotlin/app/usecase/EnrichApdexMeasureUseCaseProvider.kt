package app.usecase

import app.measure.MeasureListener

class EnrichApdexMeasureUseCaseProvider(
    private val apdexRepository: vq0.a_2<MeasureListener>    ,
) : mo0.c_2<EnrichApdexMeasureUseCase> {
  /**
   * Each get() calls apdexRepository.get() again and builds a new use case instance.
   */
  override fun `get`(): EnrichApdexMeasureUseCase = createUseCase(apdexRepository.get())

  public companion object {
    @JvmStatic
    public fun create(apdexRepository: vq0.a_2<MeasureListener>): EnrichApdexMeasureUseCaseProvider =
        EnrichApdexMeasureUseCaseProvider(apdexRepository)

    fun createUseCase(apdexRepository: MeasureListener): EnrichApdexMeasureUseCase =
        EnrichApdexMeasureUseCase(apdexRepository)
  }
}
