package app.telmevel

import app.telmevel.repository.TelmeVelRepository
import mo0.c_2
import vq0.a_2

class TelmeVelUseCaseProvider(private val repositoryProvider: a_2<TelmeVelRepository>) : c_2<TelmeVelUseCase> {

	/**
	 * Builds a new TelmeVelUseCase on every call, taking the repository from repositoryProvider
	 * each time.
	 */
	override fun get(): TelmeVelUseCase = newInstance(repositoryProvider.get())

	companion object {

		@JvmStatic
		fun create(repositoryProvider: a_2<TelmeVelRepository>): TelmeVelUseCaseProvider {
			return TelmeVelUseCaseProvider(repositoryProvider)
		}

		fun newInstance(repository: TelmeVelRepository): TelmeVelUseCase {
			return TelmeVelUseCase(repository)
		}
	}
}
