package galsavex

import app.match2.CoinLocation
import androidx.compose.ui.unit.IntOffset

class GalsaVexCoinFactory(
   private val galsaVexCoinUtil: GalsaVexCoinUtil
) {
   /**
    * If either coordinate is zero or negative, the whole end point is replaced, so (0, 40) becomes
    * the default size.
    */
   fun createCoinState(coinLocation: CoinLocation, endPoint: IntOffset): GalsaVexCoinState {
      return GalsaVexCoinState(
         startPoint = IntOffset(coinLocation.x, coinLocation.y),
         // An end point without a positive extent falls back to the default one
         endPoint = if (endPoint.x <= 0 || endPoint.y <= 0) galsaVexCoinUtil.defaultSize() else endPoint
      )
   }
}
