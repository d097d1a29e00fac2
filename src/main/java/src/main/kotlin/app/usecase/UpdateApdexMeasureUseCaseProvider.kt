package app.usecase

import app.measure.MeasureListener

class UpdateApdexMeasureUseCaseProvider(
    private val repository: vq0.a_2<MeasureListener>    ,
) : mo0.c_2<UpdateApdexMeasureUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): UpdateApdexMeasureUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<MeasureListener>): UpdateApdexMeasureUseCaseProvider =
        UpdateApdexMeasureUseCaseProvider(repository)

    fun createUseCase(repository: MeasureListener): UpdateApdexMeasureUseCase =
        UpdateApdexMeasureUseCase(repository)
  }
}
