/*
 * Dagger factory for AddResourceMeasureUseCase: get() pulls a listener and an enrich use case from
 * their providers and passes both to createUseCase.
 */
package app.usecase

import app.measure.MeasureListener

class AddResourceMeasureUseCaseProvider(
    private val repository: javax.inject.Provider<MeasureListener>    ,
    private val enrichApdexMeasureUseCase: javax.inject.Provider<EnrichApdexMeasureUseCase>,
) : dagger.internal.Factory<AddResourceMeasureUseCase> {
  /**
   * Resolves both providers and constructs a new AddResourceMeasureUseCase on every call.
   */
  override fun `get`(): AddResourceMeasureUseCase =
      createUseCase(repository.get(), enrichApdexMeasureUseCase.get())

  public companion object {
    // create only wraps the providers, and nothing is resolved until get() is called.
    @JvmStatic
    public fun create(repository: javax.inject.Provider<MeasureListener>,
        enrichApdexMeasureUseCase: javax.inject.Provider<EnrichApdexMeasureUseCase>):
        AddResourceMeasureUseCaseProvider = AddResourceMeasureUseCaseProvider(repository,
        enrichApdexMeasureUseCase)

    // Callers supply both collaborators themselves, without going through javax.inject.Provider.
    fun createUseCase(repository: MeasureListener, enrichApdexMeasureUseCase:
        EnrichApdexMeasureUseCase): AddResourceMeasureUseCase =
        AddResourceMeasureUseCase(repository, enrichApdexMeasureUseCase)
  }
}
