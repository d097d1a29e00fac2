package challenge.state

import app.information.SaveInformationUseCase
import challenge.data.ChallengeRepository

class ChallengeDetailsSaverProvider(
    private val repository: vq0.a_2<ChallengeRepository>,
    private val setNorvaLioInformationUseCase: vq0.a_2<SaveInformationUseCase>
) : mo0.c_2<ChallengeDetailsSaver> {

    /**
     * Both dependencies are resolved on every call, so each call builds a new saver.
     */
    override fun get(): ChallengeDetailsSaver {
        val challengeRepository = repository.get()
        val useCase = setNorvaLioInformationUseCase.get()
        return createSaver(challengeRepository, useCase)
    }

    companion object {

        /**
         * Stores the providers unresolved; createSaver builds a saver directly from already
         * resolved instances.
         */
        @JvmStatic
        fun create(
            repository: vq0.a_2<ChallengeRepository>,
            setNorvaLioInformationUseCase: vq0.a_2<SaveInformationUseCase>
        ): ChallengeDetailsSaverProvider {
            return ChallengeDetailsSaverProvider(repository, setNorvaLioInformationUseCase)
        }

        fun createSaver(
            repository: ChallengeRepository,
            setNorvaLioInformationUseCase: SaveInformationUseCase
        ): ChallengeDetailsSaver {
            return ChallengeDetailsSaver(repository, setNorvaLioInformationUseCase)
        }
    }
}
