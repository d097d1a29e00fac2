package app.pelmevo

import javax.inject.Inject

/**
 * GetPelmeVoStateUseCase is the only dependency and is injected through the constructor.
 */
class PelmeVoStateUseCaseImpl @Inject constructor(
    private val getPelmeVoStateUseCase: GetPelmeVoStateUseCase
) : PelmeVoStateUseCase
