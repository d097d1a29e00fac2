/*
 * Theme-aware colour picks for event card states, chosen by Colors.isLight.
 */
package eventcard.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.getLightStateColor(): Color = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

/**
 * Only this one differs between light and dark themes.
 */
fun Colors.getStateColor(): Color = if (isLight) Color(0xFFEFF0F1) else Color(0xFF050512)

fun Colors.getAltStateColor(): Color = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)
