/*
 * Dagger-style factory for MatchPageGoalScorerMapper. It holds one Provider per dependency, and
 * each get() pulls a value from all three and builds a new mapper through newInstance, so nothing
 * is cached here. create only wraps the providers in a factory, while newInstance builds the
 * mapper directly from dependencies that are already resolved.
 */
package app.matchpage

import dagger.internal.Factory
import javax.inject.Provider
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import scoreboard.viewstate.SystemTimerFormatter

class MatchPageGoalScorerMapperFactory(
    private val resourceProvider: Provider<ResourceProvider>,
    private val timerConverter: Provider<SystemTimerFormatter>,
    private val systemWrapper: Provider<SystemWrapper>,
) : Factory<MatchPageGoalScorerMapper> {

    override fun get(): MatchPageGoalScorerMapper = newInstance(
        resourceProvider.get(), timerConverter.get(), systemWrapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            resourceProvider: Provider<ResourceProvider>,
            timerConverter: Provider<SystemTimerFormatter>,
            systemWrapper: Provider<SystemWrapper>,
        ): MatchPageGoalScorerMapperFactory = MatchPageGoalScorerMapperFactory(
            resourceProvider, timerConverter, systemWrapper
        )

        fun newInstance(
            resourceProvider: ResourceProvider,
            timerConverter: SystemTimerFormatter,
            systemWrapper: SystemWrapper,
        ): MatchPageGoalScorerMapper = MatchPageGoalScorerMapper(
            resourceProvider, timerConverter, systemWrapper
        )
    }
}
