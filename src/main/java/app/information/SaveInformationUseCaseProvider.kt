/*
 * Factory for SaveInformationUseCase, shaped like the observe provider. Every get() fetches the
 * sink from the injected provider and returns a new use case instance.
 */
package app.information

import dagger.internal.Provider
import sessioninfo.SessionInformationSink

class SaveInformationUseCaseProvider(private val repository: javax.inject.Provider<SessionInformationSink>) : Provider<SaveInformationUseCase> {
    override fun get(): SaveInformationUseCase = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<SessionInformationSink>): SaveInformationUseCaseProvider = SaveInformationUseCaseProvider(repository)

        // Builds the use case directly from an already resolved sink.
        fun createUseCase(repository: SessionInformationSink): SaveInformationUseCase = SaveInformationUseCase(repository)
    }
}
