package error.logging

/**
 * Order in which ErrorReporter asks its policies: HIGH policies are asked before LOW ones.
 */
enum class Priority {
    HIGH,
    LOW,
}
