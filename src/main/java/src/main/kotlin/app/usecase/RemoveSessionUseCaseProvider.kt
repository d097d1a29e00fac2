package app.usecase

import app.measure.StartupListener

class RemoveSessionUseCaseProvider(
    private val repository: vq0.a_2<StartupListener>    ,
) : mo0.c_2<RemoveSessionUseCase> {
  /**
   * Each get() calls repository.get() again and builds a new use case.
   */
  override fun `get`(): RemoveSessionUseCase = createUseCase(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: vq0.a_2<StartupListener>): RemoveSessionUseCaseProvider =
        RemoveSessionUseCaseProvider(repository)

    fun createUseCase(repository: StartupListener): RemoveSessionUseCase =
        RemoveSessionUseCase(repository)
  }
}
