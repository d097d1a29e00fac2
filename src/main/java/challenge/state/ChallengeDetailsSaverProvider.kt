/*
 * Dagger factory for ChallengeDetailsSaver. get() resolves the ChallengeRepository and
 * SaveInformationUseCase providers and passes them to createSaver(). The static create() only
 * wraps the providers and resolves nothing until get() is called.
 */
package challenge.state

import app.information.SaveInformationUseCase
import challengerepository.ChallengeRepository

class ChallengeDetailsSaverProvider(
    private val repository: javax.inject.Provider<ChallengeRepository>,
    private val setNorvaLioInformationUseCase: javax.inject.Provider<SaveInformationUseCase>
) : dagger.internal.Factory<ChallengeDetailsSaver> {

    /**
     * Each get() resolves both providers again and returns a new ChallengeDetailsSaver; no
     * instance is kept.
     */
    override fun get(): ChallengeDetailsSaver {
        val challengeRepository = repository.get()
        val useCase = setNorvaLioInformationUseCase.get()
        return createSaver(challengeRepository, useCase)
    }

    companion object {

        @JvmStatic
        fun create(
            repository: javax.inject.Provider<ChallengeRepository>,
            setNorvaLioInformationUseCase: javax.inject.Provider<SaveInformationUseCase>
        ): ChallengeDetailsSaverProvider {
            return ChallengeDetailsSaverProvider(repository, setNorvaLioInformationUseCase)
        }

        /**
         * Builds a saver directly from resolved instances.
         */
        fun createSaver(
            repository: ChallengeRepository,
            setNorvaLioInformationUseCase: SaveInformationUseCase
        ): ChallengeDetailsSaver {
            return ChallengeDetailsSaver(repository, setNorvaLioInformationUseCase)
        }
    }
}
