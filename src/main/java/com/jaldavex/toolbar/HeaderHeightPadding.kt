/*
 * Adds top padding equal to the height ContentHeader gives itself, read from the same dimension
 * resource.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource

fun Modifier.headerHeightPadding() = composed {
    then(padding(top = dimensionResource(ToolbarDimens.iconSizeSmall)))
}
