/*
 * Wraps LaunchedEffect with a remembered flag so the block runs only when the effect restarts.
 */
package com.jaldavex.compose.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

// Runs the block only when the keys change, skipping the first composition.
@Composable
fun UpdateEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit ) {
    // Survives recompositions, so keys 1 then 2 run the block once; leaving composition resets it,
    // and the next first launch is skipped again.
    var isTriggered by remember { mutableStateOf(false) }
    LaunchedEffect(keys = keys) {
        if(isTriggered) block()
        else isTriggered = true
    }
}
