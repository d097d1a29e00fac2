package build.constants

/**
 * Immutable holder of four version strings, compared by value as a data class.
 */
public data class InternalLibsConstants(
    val tacticsVersion: String,
    val kmpVersion: String,
    val grpcGeneratorVersion: String,
    val dummyForTestVersion: String,
)
