/*
 * A Dagger factory for TopPlayerViewStateConverter that takes providers of its scoreboard, timer
 * and odds converters. get() resolves every provider on each call and passes the instances to
 * createViewStateConverter(), so each call returns a new converter. create() only wraps the
 * providers in a new factory.
 */
package com.jaldavex.feature.topplayers.ui

import app.markets.trends.OddsViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

public class TopPlayerViewStateConverterProvider(
  private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
  private val timerViewStateConverter: Provider<TimerViewStateConverter>,
  private val bettingOddsViewStateConverter: Provider<OddsViewStateConverter>,
) : Factory<TopPlayerViewStateConverter> {
  override public fun `get`(): TopPlayerViewStateConverter =
      createViewStateConverter(scoreboardViewStateConverter.get(), timerViewStateConverter.get(),
      bettingOddsViewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(
      scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
      timerViewStateConverter: Provider<TimerViewStateConverter>,
      bettingOddsViewStateConverter: Provider<OddsViewStateConverter>,
    ): TopPlayerViewStateConverterProvider =
        TopPlayerViewStateConverterProvider(scoreboardViewStateConverter, timerViewStateConverter,
        bettingOddsViewStateConverter)

    // Takes ready-made instances in the converter's constructor order and is the single place
    // get() uses to build one.
    public fun createViewStateConverter(
      scoreboardViewStateConverter: ScoreboardViewStateMapper,
      timerViewStateConverter: TimerViewStateConverter,
      bettingOddsViewStateConverter: OddsViewStateConverter,
    ): TopPlayerViewStateConverter =
        TopPlayerViewStateConverter(
        scoreboardViewStateConverter,timerViewStateConverter,bettingOddsViewStateConverter
    )
  }
}
