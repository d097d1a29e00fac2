/*
 * Implements BannerProvider with an empty body around one GalsaVexCalculator dependency.
 */
package app.jalvedor.usecases

import app.betting.GalsaVexCalculator

public class BannerMultipleBetProvider(
  private val getBannerUseCase: GalsaVexCalculator,
) : BannerProvider {}
