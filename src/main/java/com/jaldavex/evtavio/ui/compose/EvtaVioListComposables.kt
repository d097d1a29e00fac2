/*
 * Holds fixed composable lambdas for lazy list items: a blank spacer row, and two slots that both
 * show the loading view.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.evtavio.ui.view.EvtavioLoadingView
import units.Dimens

internal object EvtaVioListComposables {

    /**
     * A blank row the full list width and 108 units tall, in dp.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dp(108))
        )
    }

    /**
     * The header and body lambdas render the same EvtavioLoadingView and take no data, so the two
     * slots look identical.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = { EvtavioLoadingView() }

    val bodyLambda: @Composable LazyItemScope.() -> Unit = { EvtavioLoadingView() }
}
