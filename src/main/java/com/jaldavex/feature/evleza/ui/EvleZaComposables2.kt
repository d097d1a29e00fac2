/*
 * Two composable lambdas with empty bodies, so they draw nothing; the list lambda ignores its
 * market view states.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.runtime.Composable

object EvleZaComposables2 {
  public val componentContent: @Composable () -> Unit = {}

  public val listContent:
      @Composable
      (@ParameterName(name = "it") List<EvleZaMarketViewState>) -> Unit =
      {}
}
