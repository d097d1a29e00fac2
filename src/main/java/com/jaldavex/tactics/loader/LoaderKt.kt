/*
 * Shows a circular progress spinner centered in a Box whose bounds come from the caller's
 * modifier. The spinner's diameter comes from the spec's size and its color from the spec's type.
 */
package com.jaldavex.tactics.loader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Composable
fun Loader(loaderSpecs: LoaderSpecs, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Stroke width and round caps are fixed; only size and color vary with LoaderSpecs.
        CircularProgressIndicator(
            modifier = Modifier
                .size(loaderSpecs.size.dp),
            color = loaderSpecs.type.color,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}
