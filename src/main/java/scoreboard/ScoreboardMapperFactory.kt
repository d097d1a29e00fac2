/*
 * Supplies ScoreboardMapper instances through Dagger's Factory interface, holding a Provider for
 * each of the mapper's three dependencies. get resolves every provider and builds a new mapper on
 * each call, with no caching here. The companion offers create to build the factory and
 * createMapper to build a mapper from plain instances.
 */
package scoreboard

import android.content.Context
import app.platform.SystemWrapper
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.SystemTimerFormatter

class ScoreboardMapperFactory(
    private val appContext: Provider<Context>,
    private val timerConverter: Provider<SystemTimerFormatter>,
    private val systemWrapper: Provider<SystemWrapper>,
) : Factory<ScoreboardMapper> {

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            timerConverter: Provider<SystemTimerFormatter>,
            systemWrapper: Provider<SystemWrapper>,
        ): ScoreboardMapperFactory = ScoreboardMapperFactory(
            appContext = appContext,
            timerConverter = timerConverter,
            systemWrapper = systemWrapper,
        )

        fun createMapper(
            appContext: Context,
            timerConverter: SystemTimerFormatter,
            systemWrapper: SystemWrapper,
        ): ScoreboardMapper = ScoreboardMapper(
            appContext = appContext,
            timerConverter = timerConverter,
            systemWrapper = systemWrapper,
        )
    }

    override fun get(): ScoreboardMapper = createMapper(
        appContext = appContext.get(),
        timerConverter = timerConverter.get(),
        systemWrapper = systemWrapper.get(),
    )

}
