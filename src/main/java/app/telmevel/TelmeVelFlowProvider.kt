package app.telmevel

import app.telmevel.repository.TelmeVelRepository
import mo0.c_2
import vq0.a_2

class TelmeVelFlowProvider(private val repositoryProvider: a_2<TelmeVelRepository>) : c_2<TelmeVelFlow> {

	/**
	 * Builds a new TelmeVelFlow on every call, taking the repository from repositoryProvider each
	 * time.
	 */
	override fun get(): TelmeVelFlow = newInstance(repositoryProvider.get())

	companion object {

		@JvmStatic
		fun create(repositoryProvider: a_2<TelmeVelRepository>): TelmeVelFlowProvider {
			return TelmeVelFlowProvider(repositoryProvider)
		}

		fun newInstance(repository: TelmeVelRepository): TelmeVelFlow {
			return TelmeVelFlow(repository)
		}
	}
}
