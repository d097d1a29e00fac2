package com.jaldavex.compose.widget.list

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bottom padding that lists under a bottom sheet add so their last items scroll past the sheet's peek. */
val LocalListBottomPadding = compositionLocalOf<Dp> { 0.dp }
