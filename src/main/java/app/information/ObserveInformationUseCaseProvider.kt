package app.information

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import repository.SessionInformationSink

class ObserveInformationUseCaseProvider(private val repository: InstanceProvider<SessionInformationSink>) : Provider<ObserveInformationUseCase> {
    /**
     * Resolves the sink on every call, so each get() builds a new use case.
     */
    override fun get(): ObserveInformationUseCase = createUseCase(repository.get())

    companion object {
        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(repository: InstanceProvider<SessionInformationSink>): ObserveInformationUseCaseProvider = ObserveInformationUseCaseProvider(repository)

        fun createUseCase(repository: SessionInformationSink): ObserveInformationUseCase = ObserveInformationUseCase(repository)
    }
}
