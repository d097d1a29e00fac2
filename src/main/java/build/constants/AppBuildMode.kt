package build.constants

/** Whether this is a debug or a release build. */
enum class AppBuildMode { DEBUG, RELEASE }
