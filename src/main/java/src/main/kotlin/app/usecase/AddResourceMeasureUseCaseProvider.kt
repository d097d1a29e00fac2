package app.usecase

import app.measure.MeasureListener

class AddResourceMeasureUseCaseProvider(
    private val repository: vq0.a_2<MeasureListener>    ,
    private val enrichApdexMeasureUseCase: vq0.a_2<EnrichApdexMeasureUseCase>,
) : mo0.c_2<AddResourceMeasureUseCase> {
  /**
   * Both dependencies are fetched on each get(), so every call returns a new use case with fresh
   * delegates.
   */
  override fun `get`(): AddResourceMeasureUseCase =
      createUseCase(repository.get(), enrichApdexMeasureUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<MeasureListener>,
        enrichApdexMeasureUseCase: vq0.a_2<EnrichApdexMeasureUseCase>):
        AddResourceMeasureUseCaseProvider = AddResourceMeasureUseCaseProvider(repository,
        enrichApdexMeasureUseCase)

    // Callers supply both collaborators themselves, without going through vq0.a_2.
    fun createUseCase(repository: MeasureListener, enrichApdexMeasureUseCase:
        EnrichApdexMeasureUseCase): AddResourceMeasureUseCase =
        AddResourceMeasureUseCase(repository, enrichApdexMeasureUseCase)
  }
}
