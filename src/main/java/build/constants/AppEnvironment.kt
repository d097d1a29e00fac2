package build.constants

/** The back-end environment this build talks to. */
enum class AppEnvironment { DEV, STAGE1, STAGE2, PROD, STUB }
