/*
 * Holds one composable lambda that takes a TabItem and draws nothing.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.tabs.TabItem

@Suppress("unused")
object EvtaVioStepLambdas {

    val evtaVioStepLambda = @Composable { _: TabItem -> }
}
