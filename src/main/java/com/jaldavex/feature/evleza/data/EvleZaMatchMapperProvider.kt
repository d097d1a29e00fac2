/*
 * A Dagger factory that builds EvleZaMatchMapper from providers of its five dependency mappers.
 * create() wraps the providers, and get() resolves them and hands the results to createMapper().
 * Each call to get() asks every provider again and returns a newly constructed mapper.
 */
package com.jaldavex.feature.evleza.data

import app.contestant.ContestantMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.match.dto.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so the dependencies are resolved only when get() is
 * called.
 */
public class EvleZaMatchMapperProvider(
  private val scoreboardMapper: Provider<MatchMapper>,
  private val eventMarketSingleMapper: Provider<SingleMarketMapper>,
  private val marketSelectorTypeMapper: Provider<MarketExtraMapper>,
  private val contestantMapper: Provider<ContestantMapper>,
  private val sportradarWidgetMapper: Provider<WidgetMapper>,
) : Factory<EvleZaMatchMapper> {
  /**
   * Calls every provider's get() on each invocation, so the mapper's lifetime follows the
   * injection scope of those providers.
   */
  override public fun `get`(): EvleZaMatchMapper =
      createMapper(scoreboardMapper.get(), eventMarketSingleMapper.get(),
      marketSelectorTypeMapper.get(), contestantMapper.get(), sportradarWidgetMapper.get())

  public companion object {
    // Marked JvmStatic so Java-side generated code can call it as a static method on the class.
    @JvmStatic
    public fun create(
      scoreboardMapper: Provider<MatchMapper>,
      eventMarketSingleMapper: Provider<SingleMarketMapper>,
      marketSelectorTypeMapper: Provider<MarketExtraMapper>,
      contestantMapper: Provider<ContestantMapper>,
      sportradarWidgetMapper: Provider<WidgetMapper>,
    ): EvleZaMatchMapperProvider =
        EvleZaMatchMapperProvider(scoreboardMapper, eventMarketSingleMapper,
        marketSelectorTypeMapper, contestantMapper, sportradarWidgetMapper)

    // Shared construction path for get() and direct callers; the arguments are passed in the same
    // order as the EvleZaMatchMapper constructor declares them.
    public fun createMapper(
      scoreboardMapper: MatchMapper,
      eventMarketSingleMapper: SingleMarketMapper,
      marketSelectorTypeMapper: MarketExtraMapper,
      contestantMapper: ContestantMapper,
      sportradarWidgetMapper: WidgetMapper,
    ): EvleZaMatchMapper = EvleZaMatchMapper(
        scoreboardMapper,eventMarketSingleMapper,marketSelectorTypeMapper,contestantMapper,
        sportradarWidgetMapper
    )
  }
}
