/*
 * Supplies VelvaRoViewStateConverter instances to Dagger through the Factory interface. The
 * factory holds providers rather than dependencies, so nothing is resolved until get() is called.
 * create() and newVelvaRoViewStateConverter are static entry points for building the factory or
 * the converter directly.
 */
package velvaro.ui

import android.content.Context
import app.markets.trends.OddsViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

class VelvaRoViewStateConverterFactory(
    private val appContext: Provider<Context>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardTimerViewStateConverter: Provider<TimerViewStateConverter>,
    private val bettingOddsViewStateConverter: Provider<OddsViewStateConverter>
) : Factory<VelvaRoViewStateConverter> {
    /**
     * Each call asks every provider for its value and builds a new converter; whether the
     * dependencies are shared across calls depends on the providers.
     */
    override fun get(): VelvaRoViewStateConverter {
        return newVelvaRoViewStateConverter(
            appContext = appContext.get(),
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            scoreboardTimerViewStateConverter = scoreboardTimerViewStateConverter.get(),
            bettingOddsViewStateConverter = bettingOddsViewStateConverter.get()
        )
    }

    companion object {
        /**
         * This is a plain constructor call without providers, for callers that already hold all
         * four dependencies.
         */
        fun newVelvaRoViewStateConverter(
            appContext: Context,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardTimerViewStateConverter: TimerViewStateConverter,
            bettingOddsViewStateConverter: OddsViewStateConverter
        ): VelvaRoViewStateConverter {
            return VelvaRoViewStateConverter(
                appContext,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                bettingOddsViewStateConverter
            )
        }

        /**
         * JvmStatic exposes create to Java callers as a static method on the class, not only
         * through the companion instance.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardTimerViewStateConverter: Provider<TimerViewStateConverter>,
            bettingOddsViewStateConverter: Provider<OddsViewStateConverter>
        ): VelvaRoViewStateConverterFactory {
            return VelvaRoViewStateConverterFactory(
                appContext,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                bettingOddsViewStateConverter
            )
        }
    }
}
