package app.telmevel

import app.telmevel.repository.TelmeVelRepository
import dagger.internal.Factory
import javax.inject.Provider

class TelmeVelFlowProvider(private val repositoryProvider: Provider<TelmeVelRepository>) : Factory<TelmeVelFlow> {

	/**
	 * Builds a new TelmeVelFlow on every call, taking the repository from repositoryProvider each
	 * time.
	 */
	override fun get(): TelmeVelFlow = newInstance(repositoryProvider.get())

	companion object {

		@JvmStatic
		fun create(repositoryProvider: Provider<TelmeVelRepository>): TelmeVelFlowProvider {
			return TelmeVelFlowProvider(repositoryProvider)
		}

		fun newInstance(repository: TelmeVelRepository): TelmeVelFlow {
			return TelmeVelFlow(repository)
		}
	}
}
