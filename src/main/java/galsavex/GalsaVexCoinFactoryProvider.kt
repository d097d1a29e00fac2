/*
 * Builds a new GalsaVexCoinFactory on each get, resolving the util provider every time.
 */
package galsavex

import dagger.internal.Provider

internal class GalsaVexCoinFactoryProvider(
   private val galsaVexCoinUtil: javax.inject.Provider<GalsaVexCoinUtil>
) : Provider<GalsaVexCoinFactory> {

   companion object {
      @JvmStatic
      fun create(galsaVexCoinUtil: javax.inject.Provider<GalsaVexCoinUtil>): GalsaVexCoinFactoryProvider =
         GalsaVexCoinFactoryProvider(galsaVexCoinUtil)

      fun newInstance(galsaVexCoinUtil: GalsaVexCoinUtil): GalsaVexCoinFactory =
         GalsaVexCoinFactory(galsaVexCoinUtil)
   }

   /**
    * Nothing is cached here: each call wraps a newly resolved util in a new factory.
    */
   override fun get(): GalsaVexCoinFactory =
      newInstance(galsaVexCoinUtil.get())
}
