package build.constants

/**
 * Immutable holder of three build values, compared field by field as a data class.
 */
public data class AppBuildConstants(
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
)
