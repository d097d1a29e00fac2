package app.usecase

import app.measure.MeasureListener

class RemoveResourceUseCaseProvider(
    private val repository: vq0.a_2<MeasureListener>    ,
) : mo0.c_2<RemoveResourceUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): RemoveResourceUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<MeasureListener>): RemoveResourceUseCaseProvider =
        RemoveResourceUseCaseProvider(repository)

    fun createUseCase(repository: MeasureListener): RemoveResourceUseCase =
        RemoveResourceUseCase(repository)
  }
}
