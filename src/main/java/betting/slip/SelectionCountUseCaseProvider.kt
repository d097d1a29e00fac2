/*
 * Dagger factory whose get() resolves the stream-source provider and passes the result to
 * newInstance, so every get() builds a new SelectionCountUseCase.
 */
package betting.slip

import dagger.internal.Factory
import javax.inject.Provider

class SelectionCountUseCaseProvider(
    private val getGalsaVexUseCase: Provider<GalsaVexStreamSource>
) : Factory<SelectionCountUseCase> {
    override fun get(): SelectionCountUseCase {
        return newInstance(getGalsaVexUseCase.get())
    }

    companion object {
        /**
         * The annotation covers only create; newInstance has none, so Java reaches it through
         * Companion.
         */
        @JvmStatic

        fun create(
            getGalsaVexUseCase: Provider<GalsaVexStreamSource>
        ): SelectionCountUseCaseProvider {
            return SelectionCountUseCaseProvider(getGalsaVexUseCase)
        }

        fun newInstance(getGalsaVexUseCase: GalsaVexStreamSource): SelectionCountUseCase {
            return SelectionCountUseCase(getGalsaVexUseCase)
        }
    }
}
