package app.pelmevo

/** What the betting module exposes for the edited bet state; PelmeVoStateUseCaseImpl backs it. */
interface PelmeVoStateUseCase
