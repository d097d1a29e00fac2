/*
 * Supplies RewardEventParser to Dagger. create keeps the JsonConverter provider, and each get asks
 * it for a converter and builds a fresh parser through newInstance.
 */
package melsatra

import dagger.internal.Factory
import javax.inject.Provider
import json.JsonConverter

internal class RewardEventParserFactory(
    private val jsonConverterProvider: Provider<JsonConverter>
) : Factory<RewardEventParser> {
  override fun get(): RewardEventParser = newInstance(jsonConverterProvider.get())

  companion object {
    @JvmStatic
    fun create(jsonConverterProvider: Provider<JsonConverter>): RewardEventParserFactory =
        RewardEventParserFactory(jsonConverterProvider)

    fun newInstance(jsonConverter: JsonConverter): RewardEventParser =
        RewardEventParser(jsonConverter)
  }
}
