/*
 * Overlays a color with the elevation overlay color, faded by a factor that steps up with the
 * given radius.
 */
package chart.drawing

import com.patrykandpatrick.vico.core.context.DrawContext

public fun DrawContext.applyShadowAlpha(color: Int, alpha: Float): Int =
    color.overlayColor(elevationOverlayColor.shadowAlphaFor(alpha))

private fun Long.shadowAlphaFor(shadowRadius: Float): Int {
    // For example, a radius of 5f falls in the band below 6 and gives 0.09. A radius of 24 or more
    // gives 0.16.
    val alphaFactor = when {
        shadowRadius < 1f -> 0.00f
        shadowRadius < 2f -> 0.05f
        shadowRadius < 3f -> 0.07f
        shadowRadius < 4f -> 0.08f
        shadowRadius < 6f -> 0.09f
        shadowRadius < 8f -> 0.11f
        shadowRadius < 12f -> 0.12f
        shadowRadius < 16f -> 0.14f
        shadowRadius < 24f -> 0.15f
        else -> 0.16f
    }

    // Radii below 1 give 0, and copyColor is skipped.
    if (alphaFactor == 0f) return 0

    return toInt().copyColor(alpha = alphaFactor)
}
