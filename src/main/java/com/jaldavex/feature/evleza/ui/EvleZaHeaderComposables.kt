/*
 * Two composable lambdas with empty bodies; composing either one, with or without its list of
 * strings, emits nothing.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.runtime.Composable

object EvleZaHeaderComposables {
  public val headerContent: @Composable () -> Unit = {}

  public val headerListContent:
      @Composable
      (@ParameterName(name = "it") List<String>) -> Unit =
      {}
}
