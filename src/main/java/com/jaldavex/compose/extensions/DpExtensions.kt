package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This length in whole pixels at the current density. */
@Composable
fun Dp.toPx(): Int = with(LocalDensity.current) { roundToPx() }

@Composable
fun Dp.toIntPx(): Int = toPx()
