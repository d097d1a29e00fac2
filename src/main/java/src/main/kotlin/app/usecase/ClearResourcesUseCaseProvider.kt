package app.usecase

import app.measure.StartupListener

class ClearResourcesUseCaseProvider(
    private val repository: vq0.a_2<StartupListener>    ,
) : mo0.c_2<ClearResourcesUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): ClearResourcesUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<StartupListener>): ClearResourcesUseCaseProvider =
        ClearResourcesUseCaseProvider(repository)

    fun createUseCase(repository: StartupListener): ClearResourcesUseCase =
        ClearResourcesUseCase(repository)
  }
}
