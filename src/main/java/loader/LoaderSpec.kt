/*
 * Defines alpha endpoints for loaders; ContentLoader fades from full opacity to 0.2.
 */
package loader

internal sealed class LoaderSpec(
    val initialValue: Float,
    val targetValue: Float,
) {
    data object ContentLoader : LoaderSpec(
        initialValue = 1f,
        targetValue = 0.2f
    )
}
