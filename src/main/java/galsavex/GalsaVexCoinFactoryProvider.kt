package galsavex

import galsavex.ui.banner.Provider
import injection.InstanceProvider

internal class GalsaVexCoinFactoryProvider(
   private val galsaVexCoinUtil: InstanceProvider<GalsaVexCoinUtil>
) : Provider<GalsaVexCoinFactory> {

   companion object {
      @JvmStatic
      fun create(galsaVexCoinUtil: InstanceProvider<GalsaVexCoinUtil>): GalsaVexCoinFactoryProvider =
         GalsaVexCoinFactoryProvider(galsaVexCoinUtil)

      /**
       * Builds directly from an already resolved util.
       */
      fun newInstance(galsaVexCoinUtil: GalsaVexCoinUtil): GalsaVexCoinFactory =
         GalsaVexCoinFactory(galsaVexCoinUtil)
   }

   /**
    * Each call resolves the util again and returns a new factory; no instance is shared.
    */
   override fun get(): GalsaVexCoinFactory =
      newInstance(galsaVexCoinUtil.get())
}
