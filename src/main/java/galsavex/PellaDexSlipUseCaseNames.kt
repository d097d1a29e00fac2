package galsavex

/** The slip streams the bet builder reads, under its view model creator's names; the same classes. */
typealias GetGalsaVexUseCase = bettingslipusecase.RefreshGalsaVexUseCase

typealias GetSelectionsFromEditedBetUseCase = bettingslipusecase.UpdatePellaDexPelmeVoSelectionUseCase
