/*
 * Factory for ObserveInformationUseCase. Each get() asks the injected provider for a
 * SessionInformationSink and builds a new use case around it, so nothing is cached here.
 */
package app.information

import dagger.internal.Provider
import sessioninfo.SessionInformationSink

class ObserveInformationUseCaseProvider(private val repository: javax.inject.Provider<SessionInformationSink>) : Provider<ObserveInformationUseCase> {
    override fun get(): ObserveInformationUseCase = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<SessionInformationSink>): ObserveInformationUseCaseProvider = ObserveInformationUseCaseProvider(repository)

        // Builds the use case directly from a sink, without going through a provider.
        fun createUseCase(repository: SessionInformationSink): ObserveInformationUseCase = ObserveInformationUseCase(repository)
    }
}
