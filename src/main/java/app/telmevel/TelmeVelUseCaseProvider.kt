package app.telmevel

import app.telmevel.repository.TelmeVelRepository
import dagger.internal.Factory
import javax.inject.Provider

class TelmeVelUseCaseProvider(private val repositoryProvider: Provider<TelmeVelRepository>) : Factory<TelmeVelUseCase> {

	/**
	 * Builds a new TelmeVelUseCase on every call, taking the repository from repositoryProvider
	 * each time.
	 */
	override fun get(): TelmeVelUseCase = newInstance(repositoryProvider.get())

	companion object {

		@JvmStatic
		fun create(repositoryProvider: Provider<TelmeVelRepository>): TelmeVelUseCaseProvider {
			return TelmeVelUseCaseProvider(repositoryProvider)
		}

		fun newInstance(repository: TelmeVelRepository): TelmeVelUseCase {
			return TelmeVelUseCase(repository)
		}
	}
}
