package app.usecase

import app.measure.StartupListener

class UpdateResourceUseCaseProvider(
    private val repository: vq0.a_2<StartupListener>    ,
) : mo0.c_2<UpdateResourceUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): UpdateResourceUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<StartupListener>): UpdateResourceUseCaseProvider =
        UpdateResourceUseCaseProvider(repository)

    fun createUseCase(repository: StartupListener): UpdateResourceUseCase =
        UpdateResourceUseCase(repository)
  }
}
