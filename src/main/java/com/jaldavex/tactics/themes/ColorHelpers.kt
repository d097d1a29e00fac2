package com.jaldavex.tactics.themes

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The enclosing content colour at the enclosing content alpha. */
@Composable
fun defaultContentColor(): Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
