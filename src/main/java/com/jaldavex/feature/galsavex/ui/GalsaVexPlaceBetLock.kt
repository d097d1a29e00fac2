/*
 * Blocks the screen while the view state's lockUi flag is set. It swallows back presses and lays a
 * full-size transparent layer over the screen that takes every click and pointer event, so nothing
 * under it reacts.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jaldavex.compose.consumePointerEvents

@Composable
internal fun GalsaVexPlaceBetLock(galsaVexViewState: GalsaVexViewState) {
    // When lockUi turns false, both the back handler and the layer leave composition, which
    // restores back navigation and touch input.
    if (galsaVexViewState.lockUi) {
        BackHandler(true) {
            // No-op to prevent backward navigation
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        // No-op to consume click events and prevent interaction with content
                    },
                )
                .consumePointerEvents(),
        )
    }
}
