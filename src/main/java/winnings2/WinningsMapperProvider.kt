/*
 * Supplies WinningsMapper instances to Dagger as a Factory. Each get call builds a new mapper from
 * the BetResponseMapper that the provider returns at that time.
 */
package winnings2

import app.bet.mapping.BetResponseMapper
import dagger.internal.Factory
import javax.inject.Provider

class WinningsMapperProvider(private val betResponseMapper: Provider<BetResponseMapper>) : Factory<WinningsMapper> {
   override fun get(): WinningsMapper = createMapper(betResponseMapper.get())

   companion object {
      @JvmStatic
      fun create(betResponseMapper: Provider<BetResponseMapper>): WinningsMapperProvider = WinningsMapperProvider(
            betResponseMapper
         )

      fun createMapper(betResponseMapper: BetResponseMapper): WinningsMapper = WinningsMapper(betResponseMapper)
   }
}
