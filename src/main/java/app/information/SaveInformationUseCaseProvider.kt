package app.information

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import repository.SessionInformationSink

class SaveInformationUseCaseProvider(private val repository: InstanceProvider<SessionInformationSink>) : Provider<SaveInformationUseCase> {
    /**
     * Each get() resolves the sink again and wraps it in a new use case.
     */
    override fun get(): SaveInformationUseCase = createUseCase(repository.get())

    companion object {
        // Static for Java callers, while createUseCase is reached through the companion.
        @JvmStatic
        fun create(repository: InstanceProvider<SessionInformationSink>): SaveInformationUseCaseProvider = SaveInformationUseCaseProvider(repository)

        fun createUseCase(repository: SessionInformationSink): SaveInformationUseCase = SaveInformationUseCase(repository)
    }
}
